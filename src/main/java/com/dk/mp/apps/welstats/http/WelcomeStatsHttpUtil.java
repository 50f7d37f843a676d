/*
 * Turns server JSON responses about student arrival into app objects. Each method gets the body
 * through HttpClientUtil.getJSONObject, walks its "data" node and fills an ArrayList of MyData,
 * Pc, QueryPerson or Integer. Parse errors are caught and printed rather than thrown, so callers
 * get back whatever rows were built before the failure, and only welcome signals failure with
 * null. The MyData methods share one column layout: item1 is a label, item2 a count as text, item3
 * a second count as text and item4 a percent string.
 */
package com.dk.mp.apps.welstats.http;

import com.dk.mp.apps.welstats.entity.MyData;
import com.dk.mp.apps.welstats.entity.Pc;
import com.dk.mp.apps.welstats.entity.QueryPerson;
import com.dk.mp.core.util.Logger;
import com.dk.mp.core.util.StringUtils;
import com.dk.mp.core.util.http.HttpClientUtil;
import com.lidroid.xutils.http.ResponseInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class WelcomeStatsHttpUtil {
	/**
	 * Returns three integers in fixed order (count, registe, prerogative), matching the indexes 0,
	 * 1 and 2 that JsonUtil.getContactsByMessage reads. Returns null when the response yields no
	 * JSON object or when any read throws, for example on a missing key.
	 */
	public static List<Integer> welcome(ResponseInfo<String> responseInfo) {
		List<Integer> list = new ArrayList<Integer>();
		try {
			JSONObject json = HttpClientUtil.getJSONObject(responseInfo);
			if (json != null) {
				JSONObject data = json.getJSONObject("data");
				if (data != null) {
					list.add(data.getInt("count"));
					list.add(data.getInt("registe"));
					list.add(data.getInt("prerogative"));
				}
			} else {
				list = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
			list = null;
		}
		return list;
	}

	/**
	 * 获取批次
	 * 
	 * @param responseInfo
	 * @return
	 */
	public static List<Pc> getPc(ResponseInfo<String> responseInfo) {
		List<Pc> list = new ArrayList<Pc>();
		try {
			JSONObject json = HttpClientUtil.getJSONObject(responseInfo);
			if (json != null) {
				JSONArray array = json.getJSONArray("data");
				// Each array element becomes a Pc with its id and name; a missing key throws,
				// which ends the loop and leaves only the earlier items in the returned list.
				for (int i = 0; i < array.length(); i++) {
					JSONObject newsObject = array.getJSONObject(i);
					Pc msg = new Pc();
					msg.setId(newsObject.getString("id"));
					msg.setName(newsObject.getString("name"));
					list.add(msg);
				}
				return list;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * 获取报道 导报道和未报道
	 * 
	 * @param responseInfo
	 * @return
	 */
	public static List<MyData> getNoRegisteList(ResponseInfo<String> responseInfo) {
		List<MyData> list = new ArrayList<MyData>();
		try {
			JSONObject json = HttpClientUtil.getJSONObject(responseInfo);
			if (json != null) {
				Logger.info("getNoRegisteList: "+json.toString());
				JSONArray array = json.getJSONArray("data");
				for (int i = 0; i < array.length(); i++) {
					MyData md = new MyData();
					JSONObject newsObject = array.getJSONObject(i);
					md.setItem1(newsObject.getString("name"));
					// item2 and item3 hold integers as decimal strings, so JsonUtil can turn them
					// back with Integer.parseInt.
					md.setItem2(newsObject.getInt("count") + "");
					md.setItem3(newsObject.getInt("noregiste") + "");
					// item4 is the value StringUtils.getDouble derives from noregiste and count
					// with 2 as its third argument, with a percent sign appended.
					md.setItem4(StringUtils.getDouble(
							newsObject.getInt("noregiste"),
							newsObject.getInt("count"), 2)
							+ "" + "%");
					// 饼形
					md.setChar_name(newsObject.getString("name"));
					md.setChar_radio(StringUtils.getDouble(
							newsObject.getInt("noregiste"),
							newsObject.getInt("count"), 2));
					md.setId( newsObject.getString("id"));
					// Rows whose count is zero or less are dropped, so groups with nobody expected
					// never reach the table or the chart.
					if (newsObject.getInt("count") > 0) {
						list.add(md);
					}
				}
				return list;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * 流程图
	 * 
	 * @param responseInfo
	 * @return
	 */
	public static List<MyData> getFlow(ResponseInfo<String> responseInfo) {
		List<MyData> list = new ArrayList<MyData>();
		try {
			JSONObject json = HttpClientUtil.getJSONObject(responseInfo);
			if (json != null) {
				JSONArray array = json.getJSONArray("data");
				for (int i = 0; i < array.length(); i++) {
					MyData md = new MyData();
					JSONObject newsObject = array.getJSONObject(i);
					md.setItem1(newsObject.getString("NAME_PROCESS"));
					md.setItem2(newsObject.getInt("count") + "");
					// In this response NAME_PROCESS and REGISTE are upper case while count stays
					// lower case.
					md.setItem3(newsObject.getInt("REGISTE") + "");
					md.setItem4(StringUtils
							.getDouble(newsObject.getInt("REGISTE"),
									newsObject.getInt("count"), 2)
							+ "" + "%");
					// 饼形
					md.setChar_name(newsObject.getString("NAME_PROCESS"));
					// Unlike the percent text above, the chart value passes 0 rather than 2 as the
					// third getDouble argument.
					md.setChar_radio(StringUtils.getDouble(
							newsObject.getInt("REGISTE"),
							newsObject.getInt("count"), 0));
					if (newsObject.getInt("count") > 0) {
						list.add(md);
					}
				}
				return list;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * 按院系查询
	 * 
	 * @param responseInfo
	 * @return
	 */
	public static List<MyData> statsByColleges(ResponseInfo<String> responseInfo) {
		List<MyData> list = new ArrayList<MyData>();
		try {
			JSONObject json = HttpClientUtil.getJSONObject(responseInfo);
			if (json != null) {
				JSONArray array = json.getJSONArray("data");
				for (int i = 0; i < array.length(); i++) {
					// Only item1 to item4 are filled here; the chart name and chart value stay
					// unset, so these rows suit makeTableValue and the bar charts rather than the
					// pie built by getContacts.
					MyData md = new MyData();
					JSONObject newsObject = array.getJSONObject(i);
					md.setItem1(newsObject.getString("name"));
					md.setItem2(newsObject.getInt("count") + "");
					md.setItem3(newsObject.getInt("registe") + "");
					md.setItem4(StringUtils
							.getDouble(newsObject.getInt("registe"),
									newsObject.getInt("count"), 2)
							+ "" + "%");
					if (newsObject.getInt("count") > 0) {
						list.add(md);
					}
				}
				return list;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * 获取未报道人员名单
	 * 
	 * @param responseInfo
	 * @return
	 */
	public static List<QueryPerson> getNoRegisteDetailsList(
			ResponseInfo<String> responseInfo) {
		List<QueryPerson> list = new ArrayList<QueryPerson>();
		try {
			JSONObject json = HttpClientUtil.getJSONObject(responseInfo);
			if (json != null) {
				Logger.info("getNoRegisteList: "+json.toString());
				JSONArray array = json.getJSONArray("data");
				for (int i = 0; i < array.length(); i++) {
					// Every field is copied as a string, and a missing key aborts the loop, so all
					// twelve keys must be present in each element; unlike the statistics lists, no
					// rows are filtered out.
					QueryPerson md = new QueryPerson();
					JSONObject newsObject = array.getJSONObject(i);
					md.setName(newsObject.getString("name"));
					md.setId(newsObject.getString("id"));
					md.setPhoto(newsObject.getString("photo"));
					md.setMsClass(newsObject.getString("msClass"));
					md.setDepartment(newsObject.getString("department"));
					md.setSpecialty(newsObject.getString("specialty"));
					md.setNum(newsObject.getString("num"));
					md.setInstructor(newsObject.getString("instructor"));
					md.setPublish(newsObject.getString("publish"));
					md.setFlag_registe(newsObject.getString("flag_registe"));
					md.setCitydm(newsObject.getString("citydm"));
					md.setPrerogative(newsObject.getString("prerogative"));
					list.add(md);
				}
				return list;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}
}
