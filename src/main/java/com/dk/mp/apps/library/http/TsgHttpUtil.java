package com.dk.mp.apps.library.http;

import com.dk.mp.apps.library.entity.BookRecord;
import com.dk.mp.core.entity.PageMsg;
import com.dk.mp.core.util.http.HttpClientUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.http.ResponseInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 图书馆http返回数据解析
 */
public class TsgHttpUtil {

	/**
	 * The books of "data" (borrowed now, or found by a search). Never null: a bad body gives an
	 * empty list.
	 */
	public static List<BookRecord> getRecordList(ResponseInfo<String> responseInfo) {
		List<BookRecord> list = new ArrayList<BookRecord>();
		try {
			JSONObject json = HttpClientUtil.getJSONObject(responseInfo);
			if (json != null) {
				list = new Gson().fromJson(json.getJSONArray("data").toString(),
						new TypeToken<ArrayList<BookRecord>>() {}.getType());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * A history page: "data" holds list, currentPage and totalPages. Never null, and its list never
	 * null: a bad body gives an empty page.
	 */
	public static PageMsg getRecordHistoryList(ResponseInfo<String> responseInfo) {
		PageMsg<BookRecord> page = new PageMsg<BookRecord>();
		try {
			JSONObject json = HttpClientUtil.getJSONObject(responseInfo);
			if (json != null) {
				JSONObject data = json.getJSONObject("data");
				page.setList(new Gson().<List<BookRecord>>fromJson(data.getJSONArray("list").toString(),
						new TypeToken<ArrayList<BookRecord>>() {}.getType()));
				page.setCurrentPage(data.getInt("currentPage"));
				page.setTotalPages(data.getInt("totalPages"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return page;
	}
}
