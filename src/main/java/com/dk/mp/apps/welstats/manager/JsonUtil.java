package com.dk.mp.apps.welstats.manager;

import com.dk.mp.apps.welstats.entity.MyData;
import com.dk.mp.core.util.Logger;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtil {
	/**
	 * Builds pie data from each item's chart name and value. "max" is the largest chart value, or
	 * 0 for an empty list. "width" is 80 per item, e.g. 5 items give 400.
	 */
	public static String getContacts(List<MyData> md, String title) {
		double width = 0;
		JSONObject json = new JSONObject();
		try {
			JSONArray array = new JSONArray();
			for (int i = 0; i < md.size(); i++) {
				MyData mData = md.get(i);
				JSONObject j = new JSONObject();
				j.put("name", mData.getChar_name());
				j.put("value", mData.getChar_radio());
				j.put("color", randomBgColor());
				array.put(j);
				// Throws NumberFormatException, which the catch does not handle, if a chart value
				// is not numeric.
				double current = Double.parseDouble(mData.getChar_radio());
				if (current > width) {
					width = current;
				}
			}

			json.put("data", array);
			json.put("max", width);
			json.put("title", title);
			json.put("width", md.size() * 80);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json.toString();
	}

	/**
	 * Two series per label: done (item3) and due (item2). Both must be integer strings, as the
	 * HttpUtil parsers write them. Width is 80 per item but at least 320, e.g. 3 items give 320
	 * and 6 give 480.
	 */
	public static String getContactsByQuery(List<MyData> md, String title) {
		JSONObject json = new JSONObject();
		try {
			JSONArray array = new JSONArray();
			JSONArray labels = new JSONArray();
			JSONObject ll1 = new JSONObject();
			ll1.put("name", "已办");
			ll1.put("color", "#1f7e92");
			ll1.put("linewidth", 1);

			JSONObject ll2 = new JSONObject();
			ll2.put("name", "应办");
			ll2.put("color", "#2b7f39");
			ll2.put("linewidth", 1);

			JSONArray JSONArray1 = new JSONArray();
			JSONArray JSONArray2 = new JSONArray();

			for (int i = 0; i < md.size(); i++) {
				MyData mData = md.get(i);
				JSONArray1.put(Integer.parseInt(mData.getItem3()));
				JSONArray2.put(Integer.parseInt(mData.getItem2()));
				labels.put(subString(mData.getItem1()));
			}
			ll1.put("value", JSONArray1);
			ll2.put("value", JSONArray2);

			array.put(ll1);
			array.put(ll2);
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
			JSONObject ll1 = new JSONObject();
			ll1.put("name", "未到");
			ll1.put("color", "#FF0000");
			ll1.put("linewidth", 1);

			JSONObject ll2 = new JSONObject();
			ll2.put("name", "应到");
			ll2.put("color", "#2b7f39");
			ll2.put("linewidth", 1);

			JSONArray JSONArray1 = new JSONArray();
			JSONArray JSONArray2 = new JSONArray();

			for (int i = 0; i < md.size(); i++) {
				MyData mData = md.get(i);
				JSONArray1.put(Integer.parseInt(mData.getItem3()));
				JSONArray2.put(Integer.parseInt(mData.getItem2()));
				labels.put(subString(mData.getItem1()));
			}
			ll1.put("value", JSONArray1);
			ll2.put("value", JSONArray2);

			array.put(ll1);
			array.put(ll2);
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
		// md must hold at least three entries in welcome's order. A null or shorter list throws
		// outside the JSONException catch.
		JSONObject json = new JSONObject();
		try {
			int all = md.get(0);
			int reg = md.get(1);
			// Not arrived is the total minus arrived and prerogative, e.g. 100 - (60 + 10) = 30.
			int wreg = all - (reg + md.get(2));
			JSONArray array = new JSONArray();
			JSONObject o = new JSONObject();
			o.put("name", "未到  ");
			o.put("color", "#ffc41b");
			o.put("value", wreg);
			JSONObject s = new JSONObject();
			s.put("name", "已到  ");
			s.put("color", "#7da8ff");
			s.put("value", md.get(1));
			JSONObject t = new JSONObject();
			t.put("name", "绿色通道  ");
			t.put("color", "#76a871");
			t.put("value", md.get(2));
			array.put(o);
			array.put(s);
			array.put(t);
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
		// Two hex digits, high then low, e.g. 200 gives "C8". Negative input is folded through
		// Math.abs, so -1 gives "01".
		String hexStr = "0123456789ABCDEF";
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
		// Each channel ends up between -1 and 254 before conversion.
		int red = (int) Math.floor(Math.random() * 256) - 1;
		int green = (int) Math.floor(Math.random() * 256) - 1;
		int blue = (int) Math.floor(Math.random() * 256) - 1;
		String r = decToHex(red);
		String g = decToHex(green);
		String b = decToHex(blue);
		return "#" + r + g + b;
	}

	/**
	 * Chart labels keep the first four characters plus "..". Shorter names pass unchanged. item
	 * must not be null.
	 */
	private static String subString(String item) {
		if (item.length() > 4) {
			return item.substring(0, 4) + "..";
		} else {
			return item;
		}
	}
}
