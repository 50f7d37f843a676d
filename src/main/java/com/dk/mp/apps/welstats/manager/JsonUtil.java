/*
 * Builds chart JSON strings from the lists that WelcomeStatsHttpUtil produces. getContacts makes
 * pie slices from each MyData chart name and value with a random color. getContactsByQuery and
 * getContactsByNoRegiste make two-series bar data from item3 and item2, labelled with shortened
 * item1 text. getContactsByMessage makes a three-slice pie from the summary counts. Each method
 * catches JSONException and still returns whatever JSON was built.
 */
package com.dk.mp.apps.welstats.manager;

import com.dk.mp.apps.welstats.entity.MyData;
import com.dk.mp.core.util.Logger;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtil {
	public static String getContacts(List<MyData> md, String title) {
		// Tracks the largest slice value, written out as "max"; because it starts at 0, an empty
		// list gives 0.
		double maxValue = 0;
		JSONObject json = new JSONObject();
		try {
			JSONArray array = new JSONArray();
			for (int i = 0; i < md.size(); i++) {
				MyData mData = md.get(i);
				JSONObject slice = new JSONObject();
				slice.put("name", mData.getChar_name());
				slice.put("value", mData.getChar_radio());
				slice.put("color", randomBgColor());
				array.put(slice);
				// The chart value is parsed as a double, so a null or non-numeric value throws an
				// exception that the JSONException catch does not stop.
				double current = Double.parseDouble(mData.getChar_radio());
				if (current > maxValue) {
					maxValue = current;
				}
			}

			json.put("data", array);
			json.put("max", maxValue);
			json.put("title", title);
			json.put("width", md.size() * 80);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json.toString();
	}

	public static String getContactsByQuery(List<MyData> md, String title) {
		JSONObject json = new JSONObject();
		try {
			JSONArray array = new JSONArray();
			JSONArray labels = new JSONArray();
			JSONObject doneSeries = new JSONObject();
			doneSeries.put("name", "已办");
			doneSeries.put("color", "#1f7e92");
			doneSeries.put("linewidth", 1);

			JSONObject dueSeries = new JSONObject();
			dueSeries.put("name", "应办");
			dueSeries.put("color", "#2b7f39");
			dueSeries.put("linewidth", 1);

			JSONArray doneValues = new JSONArray();
			JSONArray dueValues = new JSONArray();

			for (int i = 0; i < md.size(); i++) {
				MyData mData = md.get(i);
				// The done series takes item3 and the due series takes item2, in the same order as
				// labels, so index i of each array describes row i.
				doneValues.put(Integer.parseInt(mData.getItem3()));
				dueValues.put(Integer.parseInt(mData.getItem2()));
				labels.put(subString(mData.getItem1()));
			}
			doneSeries.put("value", doneValues);
			dueSeries.put("value", dueValues);

			array.put(doneSeries);
			array.put(dueSeries);
			json.put("data", array);
			json.put("labels", labels);
			json.put("title", title);
			// Width is 80 per row but never below 320: three rows give 240, so 320 is used, while
			// five rows give 400.
			int width = 320;
			if (md.size() * 80 > 320) {
				width = md.size() * 80;
			}
			json.put("width", width);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		Logger.info("getContacts:"+json.toString());
		return json.toString();
	}

	/**
	 * 未到board
	 * 
	 * @param md
	 * @param title
	 * @return
	 */
	public static String getContactsByNoRegiste(List<MyData> md, String title) {
		JSONObject json = new JSONObject();
		try {
			JSONArray array = new JSONArray();
			JSONArray labels = new JSONArray();
			// Same layout as getContactsByQuery, except the first series is labelled not-arrived
			// in red; its values still come from item3, which getNoRegisteList fills with the
			// noregiste count.
			JSONObject notArrivedSeries = new JSONObject();
			notArrivedSeries.put("name", "未到");
			notArrivedSeries.put("color", "#FF0000");
			notArrivedSeries.put("linewidth", 1);

			JSONObject dueSeries = new JSONObject();
			dueSeries.put("name", "应到");
			dueSeries.put("color", "#2b7f39");
			dueSeries.put("linewidth", 1);

			JSONArray notArrivedValues = new JSONArray();
			JSONArray dueValues = new JSONArray();

			for (int i = 0; i < md.size(); i++) {
				MyData mData = md.get(i);
				notArrivedValues.put(Integer.parseInt(mData.getItem3()));
				dueValues.put(Integer.parseInt(mData.getItem2()));
				labels.put(subString(mData.getItem1()));
			}
			notArrivedSeries.put("value", notArrivedValues);
			dueSeries.put("value", dueValues);

			array.put(notArrivedSeries);
			array.put(dueSeries);
			json.put("data", array);
			json.put("labels", labels);
			json.put("title", title);
			int width = 320;
			if (md.size() * 80 > 320) {
				width = md.size() * 80;
			}
			json.put("width", width);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		Logger.info("getContacts:"+json.toString());
		return json.toString();
	}

	/**
	 * 首页数据pie
	 * 
	 * @param md
	 * @param title
	 * @return
	 */
	public static String getContactsByMessage(List<Integer> md, String title) {
		JSONObject json = new JSONObject();
		try {
			int all = md.get(0);
			int reg = md.get(1);
			// Not-arrived is the total minus both the arrived count and the third count: with 100,
			// 60 and 10 the slices are 30, 60 and 10.
			int wreg = all - (reg + md.get(2));
			JSONArray array = new JSONArray();
			JSONObject notArrived = new JSONObject();
			notArrived.put("name", "未到  ");
			notArrived.put("color", "#ffc41b");
			notArrived.put("value", wreg);
			JSONObject arrived = new JSONObject();
			arrived.put("name", "已到  ");
			arrived.put("color", "#7da8ff");
			arrived.put("value", md.get(1));
			JSONObject greenChannel = new JSONObject();
			greenChannel.put("name", "绿色通道  ");
			greenChannel.put("color", "#76a871");
			greenChannel.put("value", md.get(2));
			array.put(notArrived);
			array.put(arrived);
			array.put(greenChannel);
			json.put("data", array);
			json.put("title", title);
			json.put("bili", "单位：人");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json.toString();
	}

	/**
	 * 10进制转16进制
	 * 
	 * @param dec
	 * @return
	 */
	private static String decToHex(int dec) {
		String hexStr = "0123456789ABCDEF";
		// Splits dec into a low digit y and a high digit x, each made non-negative, and a high
		// digit past 15 falls back to '0'. For 200, y is 8 and x is 12, giving "C8"; for -1, y is
		// 1 and x is 0, giving "01".
		int y = dec % 16;
		y = Math.abs(y);
		int x = (dec - y) / 16;
		x = Math.abs(x);
		String strHex = ((hexStr.length() > x ? hexStr.charAt(x) : hexStr
				.charAt(0)) + "" + (hexStr.length() > y ? hexStr.charAt(y)
				: hexStr.charAt(10)));
		return strHex;
	}

	/**
	 * 随机产生背景色
	 * 
	 * @return
	 */
	public static String randomBgColor() {
		// Each channel is floor(random*256)-1, a value from -1 to 254, which decToHex turns into
		// two hex digits of a #RRGGBB string.
		int red = (int) Math.floor(Math.random() * 256) - 1;
		int green = (int) Math.floor(Math.random() * 256) - 1;
		int blue = (int) Math.floor(Math.random() * 256) - 1;
		String r = decToHex(red);
		String g = decToHex(green);
		String b = decToHex(blue);
		return "#" + r + g + b;
	}

	private static String subString(String item) {
		// Labels longer than four characters are cut to four plus "..", so "ABCDEFG" becomes
		// "ABCD..".
		if (item.length() > 4) {
			return item.substring(0, 4) + "..";
		} else {
			return item;
		}
	}
}
