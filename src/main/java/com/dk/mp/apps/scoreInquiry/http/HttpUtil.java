/*
 * Static parsers for score query responses. Both read the "data" field of the JSON object from
 * HttpClientUtil, printing and swallowing any exception.
 */
package com.dk.mp.apps.scoreInquiry.http;

import com.dk.mp.apps.scoreInquiry.entity.ScoreInquiry;
import com.dk.mp.core.util.http.HttpClientUtil;
import com.lidroid.xutils.http.ResponseInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 成绩查询http请求
 */
public class HttpUtil {

	/**
	 * Builds one ScoreInquiry per element of the data array. After an exception, entries parsed so
	 * far stay in the returned list, which is never null.
	 */
	public static List<ScoreInquiry> getCjcxList(
			ResponseInfo<String> responInfo) {
		List<ScoreInquiry> list = new ArrayList<ScoreInquiry>();
		try {
			JSONObject obj = HttpClientUtil.getJSONObject(responInfo);
			if (obj != null) {
				JSONArray ja = obj.optJSONArray("data");
				for (int i = 0; i < ja.length(); i++) {
					ScoreInquiry si = new ScoreInquiry();
					JSONObject jo = ja.getJSONObject(i);
					si.setId(jo.getString("id"));
					si.setXueqiId(jo.getString("xueqiId"));
					si.setXueqi(jo.getString("xueqi"));
					list.add(si);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * Returns null when no JSON object is found; otherwise optString gives an empty string if
	 * "data" is absent.
	 */
	public static String getCjcxDetail(ResponseInfo<String> responInfo) {
		String content = null;
		try {
			JSONObject obj = HttpClientUtil.getJSONObject(responInfo);
			if (obj != null) {
				content = obj.optString("data");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return content;
	}

}
