package com.dk.mp.apps.ratio.http;

import com.dk.mp.apps.ratio.entity.DepartMent;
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
	public static List<DepartMent> getDeptList(ResponseInfo<String> responseInfo) {
		List<DepartMent> mList = new ArrayList<DepartMent>();
		try {
			JSONObject json = HttpClientUtil.getJSONObject(responseInfo);
			if (json != null && json.getInt("code") == 200) {
				mList = new Gson().fromJson(json.getJSONArray("data").toString(),
						new TypeToken<ArrayList<DepartMent>>() {
						}.getType());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return mList;
	}
}
