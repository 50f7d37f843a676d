/*
 * Turns server JSON responses into History, Introduction and Depart objects and saves them through
 * IntroDBHelper before returning them. Each static parser reads the "data" field of the object
 * that HttpClientUtil extracts from the response. It builds entities only when that object is
 * non-null. Any exception is swallowed after its stack trace is printed. checkNet works from the
 * Context passed to it, not the one held by the instance.
 */
package com.dk.mp.apps.schiofo.http;

import android.content.Context;
import android.net.ConnectivityManager;

import com.dk.mp.apps.schiofo.db.IntroDBHelper;
import com.dk.mp.apps.schiofo.entity.Depart;
import com.dk.mp.apps.schiofo.entity.History;
import com.dk.mp.apps.schiofo.entity.Introduction;
import com.dk.mp.core.util.Logger;
import com.dk.mp.core.util.http.HttpClientUtil;
import com.lidroid.xutils.http.ResponseInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 校信息http请求
 */
public class IntroHttpUtil {
	@SuppressWarnings("unused")
	private Context context;
	public IntroHttpUtil(Context context) {
		this.context = context;
	}

	/**
	 * Returns true only when an active network exists and reports itself available; with no active
	 * network it returns false.
	 */
	public boolean checkNet(Context context) {
		boolean flag = false;
		ConnectivityManager connectivityManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (connectivityManager.getActiveNetworkInfo() != null)
			flag = connectivityManager.getActiveNetworkInfo().isAvailable();
		return flag;
	}

	public static History initHistory(ResponseInfo<String> responseInfo, Context mContext) {
		IntroDBHelper introDBHelper = new IntroDBHelper(mContext);
		History history=null;
		try {
			JSONObject obj = HttpClientUtil.getJSONObject(responseInfo);
			if (obj != null) {
				history=new History();
				// If "data" is missing, getString throws after history is created, so a History
				// without content is returned and never saved.
				history.setContext(obj.getString("data"));
				// Every successful response is saved under this same fixed id "1".
				history.setIdHistory("1");
			}
			if(history!=null) {
				introDBHelper.updateHistory(history);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return history;
	}


	public static Introduction initSchoolInfo(ResponseInfo<String> responseInfo, Context mContext) {
		IntroDBHelper introDBHelper = new IntroDBHelper(mContext);
		Introduction intro=null;
		try {
			JSONObject obj = HttpClientUtil.getJSONObject(responseInfo);
			if (obj != null) {
				Logger.info(obj.toString());
				intro=new Introduction();
				// As in initHistory, a missing "data" field throws here, so an Introduction
				// without content is returned unsaved.
				String content=obj.getString("data");
				intro.setContent(content);
			}
			if(intro!=null) {
				introDBHelper.updateSchoolInfo(intro);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return intro;
	}

	/**
	 * Always returns a list, never null; it is empty when no JSON object or array is found.
	 */
	public static List<Depart> initDeparts(ResponseInfo<String> responseInfo, Context mContext) {
		IntroDBHelper introDBHelper = new IntroDBHelper(mContext);
		List<Depart> departList=new ArrayList<>();
		try {
			JSONObject obj = HttpClientUtil.getJSONObject(responseInfo);
			if (obj != null) {
				JSONArray ja = obj.getJSONArray("data");
				if(ja!=null){
					for (int i = 0; i < ja.length(); i++) {
						Depart depart = new Depart();
						JSONObject jo = ja.getJSONObject(i);
						depart.setId(jo.getString("id"));
						depart.setName(jo.getString("title"));
						Logger.info("name:" + jo.getString("title"));
						depart.setContent(jo.getString("content"));
						departList.add(depart);
					}
				}
			}
			// If any element lacks id, title or content, getString throws mid-loop and this insert
			// is skipped, so the returned list may hold departments that were never stored.
			if(departList!=null&& departList.size()>0) {
				introDBHelper.insertTable(departList);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		Logger.info("initDeparts:"+departList.size());
		return departList;
	}
}
