package com.dk.mp.apps.search.http;

import com.dk.mp.apps.search.entity.SignEntity;
import com.dk.mp.core.util.http.HttpClientUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.http.ResponseInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * HTTP请求结果处理工具类
 *
 */
public class HttpUtils {
	/**
	 * Never null: a null response, a code other than 200 or a parse error gives an empty list.
	 */
	public static List<SignEntity> getSearchList(ResponseInfo<String> responseInfo) {
		List<SignEntity> mList = new ArrayList<SignEntity>();
		try {
			JSONObject json = HttpClientUtil.getJSONObject(responseInfo);
			if (json != null && json.getInt("code") == 200) {
				mList = new Gson().fromJson(json.getJSONArray("data").toString(),
						new TypeToken<ArrayList<SignEntity>>() {
						}.getType());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return mList;
	}
}
