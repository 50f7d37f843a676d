/*
 * Parses server JSON responses for the home screen: getNewsList turns the data array into
 * SlideNews objects, and getUnReadMessesNum reads a single boolean flag. Both catch every
 * exception, so callers get whatever was built before a failure rather than an error.
 */
package com.dk.mp.main.home.http;

import com.dk.mp.core.util.Logger;
import com.dk.mp.core.util.http.HttpClientUtil;
import com.dk.mp.main.home.entity.SlideNews;
import com.lidroid.xutils.http.ResponseInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class SlideHttpUtil {

	public static List<SlideNews> getNewsList(ResponseInfo<String> responseInfo) {
		List<SlideNews> slidenewslist = new ArrayList<>();
		JSONObject obj = null;
		try {
			obj = HttpClientUtil.getJSONObject(responseInfo);
			if (obj != null) {
				JSONArray array = obj.getJSONArray("data");
				SlideNews slidenews = null;
				Logger.info(obj.toString());
				JSONObject obj2 = null;
				for (int i = 0; i < array.length(); i++) {
					obj2 = array.getJSONObject(i);
					slidenews = new SlideNews();
					// The server's url goes into content, name into title, id into idSlide and
					// image into image. A missing key throws and ends the loop, and earlier items
					// stay in the returned list.
					slidenews.setContent(obj2.getString("url"));
					slidenews.setIdSlide(obj2.getString("id"));
					slidenews.setImage(obj2.getString("image"));
					slidenews.setTitle(obj2.getString("name"));
					slidenewslist.add(slidenews);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return slidenewslist;
	}

	public static boolean getUnReadMessesNum(ResponseInfo<String> responseInfo) {
		JSONObject obj = null;
		boolean result=false;
		try {
			obj = HttpClientUtil.getJSONObject(responseInfo);
			if (obj != null) {
				// Reads obj.jsonp.data. False is returned when the response yields no object or
				// when either key is missing or not boolean.
				JSONObject jo= obj.getJSONObject("jsonp");
				result=jo.getBoolean("data");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

}
