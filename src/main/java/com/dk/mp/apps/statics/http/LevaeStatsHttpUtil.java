/*
 * Turns server responses into entity lists. Each method reads the JSON body through
 * HttpClientUtil, walks its data array and builds one entity per element. getStatsList and
 * getStatsLists build LeaveMessage records from name, count, leave and noLeave, plus a derived
 * ratio. getBacths and getDepart build name and id pairs. None of them throws: any exception
 * during parsing is printed, and the list gathered up to that point is returned, which may be
 * empty or partial.
 */
package com.dk.mp.apps.statics.http;

import com.dk.mp.apps.statics.entity.LeaveMessage;
import com.dk.mp.apps.statics.entity.ListDepart;
import com.dk.mp.apps.statics.entity.Listbatchs;
import com.dk.mp.core.util.Logger;
import com.dk.mp.core.util.StringUtils;
import com.dk.mp.core.util.http.HttpClientUtil;
import com.lidroid.xutils.http.ResponseInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class LevaeStatsHttpUtil {
	/**
	 * Logs the whole body and then each name as it goes. For example, if the second of three
	 * elements lacks an int under leave, getInt throws there and only the first element comes
	 * back.
	 */
	public static List<LeaveMessage> getStatsList(ResponseInfo<String> responseInfo) {
		List<LeaveMessage> list = new ArrayList<LeaveMessage>();
		try {
			JSONObject json = HttpClientUtil.getJSONObject(responseInfo);
			Logger.info("json:\n" + json.toString());
			if (json != null) {
				JSONArray array = json.getJSONArray("data");
				for (int i = 0; i < array.length(); i++) {
					LeaveMessage temp = new LeaveMessage();
					JSONObject newsObject = array.getJSONObject(i);
					temp.setName(newsObject.getString("name"));
					Logger.info("name:" + newsObject.getString("name"));
					temp.setTotal(newsObject.getInt("count"));
					temp.setLeave(newsObject.getInt("leave"));
					temp.setNoLeave(newsObject.getInt("noLeave"));

					// The ratio text is whatever StringUtils.getDouble returns for leave and total
					// with 2 as its third argument, followed by a percent sign.
					temp.setRatio(StringUtils.getDouble(temp.getLeave(), temp.getTotal(), 2) + "%");
					list.add(temp);
				}
				return list;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * Parses the same fields and ratio as getStatsList, but logs only the body and not each name.
	 */
	public static List<LeaveMessage> getStatsLists(ResponseInfo<String> responseInfo) {
		List<LeaveMessage> list = new ArrayList<LeaveMessage>();
		try {
			JSONObject json = HttpClientUtil.getJSONObject(responseInfo);
			Logger.info("json:\n******888888888888" + json.toString());
			if (json != null) {
				JSONArray array = json.getJSONArray("data");
				for (int i = 0; i < array.length(); i++) {
					LeaveMessage temp = new LeaveMessage();
					JSONObject newsObject = array.getJSONObject(i);
					temp.setName(newsObject.getString("name"));

					temp.setTotal(newsObject.getInt("count"));
					temp.setLeave(newsObject.getInt("leave"));
					temp.setNoLeave(newsObject.getInt("noLeave"));

					temp.setRatio(StringUtils.getDouble(temp.getLeave(), temp.getTotal(), 2) + "%");
					list.add(temp);
				}
				return list;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	public static List<Listbatchs> getBacths(ResponseInfo<String> responseInfo) {
		List<Listbatchs> lists = new ArrayList<Listbatchs>();
		try {
			JSONObject json = HttpClientUtil.getJSONObject(responseInfo);
			Logger.info("+++++++++++++++++++" + json.toString());
			if (json != null) {
				JSONArray array = json.getJSONArray("data");
				for (int i = 0; i < array.length(); i++) {
					Listbatchs lbatch = new Listbatchs();
					JSONObject js = array.getJSONObject(i);
					lbatch.setName(js.getString("name"));
					// The element's id string is stored as the pcid.
					lbatch.setPcid(js.getString("id"));
					lists.add(lbatch);
				}
				return lists;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return lists;
	}

	public static List<ListDepart> getDepart(ResponseInfo<String> responseInfo) {
		List<ListDepart> listd = new ArrayList<ListDepart>();
		try {
			JSONObject json = HttpClientUtil.getJSONObject(responseInfo);
			Logger.info("+++++++++++++++++++" + json.toString());
			if (json != null) {
				JSONArray array = json.getJSONArray("data");
				for (int i = 0; i < array.length(); i++) {
					ListDepart ldepart = new ListDepart();
					JSONObject js = array.getJSONObject(i);
					ldepart.setName(js.getString("name"));
					// Here the element's id string is stored as the departid.
					ldepart.setDepartid(js.getString("id"));
					listd.add(ldepart);
				}
				return listd;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return listd;
	}
}
