/*
 * Turns JSON responses from the notice service into a PageMsg page of Notice objects or a single
 * Notice detail. Both public methods get the JSON through HttpClientUtil, then hand each object to
 * getNoticeByJSONObject. Type 1 (list rows) skips attachments; type 2 (detail) also reads fjList
 * into Fujian entries. Errors are printed and swallowed, so callers receive an empty or partly
 * filled PageMsg, or null, rather than an exception.
 */
package com.dk.mp.apps.notice.http;

import com.dk.mp.apps.notice.entity.Fujian;
import com.dk.mp.apps.notice.entity.Notice;
import com.dk.mp.core.entity.PageMsg;
import com.dk.mp.core.util.Logger;
import com.dk.mp.core.util.http.HttpClientUtil;
import com.lidroid.xutils.http.ResponseInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class NoticeHttpUtil {

	/**
	 * If getInt fails after the list is set, the returned PageMsg holds the list but default page
	 * numbers.
	 */
	public static PageMsg getNoticeList(ResponseInfo<String> responseInfo) {
		PageMsg pageMsg = new PageMsg();
		try {
			JSONObject json = HttpClientUtil.getJSONObject(responseInfo);
			if (json != null) {
				List<Notice> list = new ArrayList<Notice>();
				JSONObject jo = json.getJSONObject("data");
				JSONArray array = jo.getJSONArray("list");
				for (int i = 0; i < array.length(); i++) {
					Notice notice = getNoticeByJSONObject(array.getJSONObject(i), 1);
					// A row missing any required key comes back null and is dropped, so the list
					// can be shorter than the array.
					if (notice != null) {
						list.add(notice);
					}
				}
				pageMsg.setList(list);
				pageMsg.setCurrentPage(jo.getInt("currentPage"));
				pageMsg.setTotalPages(jo.getInt("totalPages"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return pageMsg;
	}

	private static Notice getNoticeByJSONObject(JSONObject json, int type) {
		Notice notice = new Notice();
		try {
			notice.setId(json.getString("id"));
			notice.setName(json.getString("title"));
			notice.setAuthor(json.getString("author"));
			notice.setPublishTime(json.getString("publishTime"));
			notice.setContent(json.getString("content"));
			notice.setUrl(json.getString("url"));
			notice.setStatus(1);
			if (2 == type) {
				List<Fujian> fjs = new ArrayList<Fujian>();
				JSONArray jArray = json.optJSONArray("fjList");
				// optJSONArray gives null when fjList is absent; the null check in the loop
				// condition then leaves an empty attachment list.
				for (int i = 0; jArray != null && i < jArray.length(); i++) {
					JSONObject jo = jArray.getJSONObject(i);
					Fujian fj = new Fujian();
					fj.setFjName(jo.getString("fjName"));
					fj.setFjUrl(jo.getString("downLoadurl"));
					fjs.add(fj);
				}
				notice.setFjs(fjs);
			}
			return notice;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public static Notice getDetail(ResponseInfo<String> responseInfo) {
		try {
			JSONObject json = HttpClientUtil.getJSONObject(responseInfo);
			if (json != null) {
				Logger.info(json.toString());
				return getNoticeByJSONObject(json.getJSONObject("data"), 2);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
}
