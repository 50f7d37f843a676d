package com.dk.mp.apps.contacts.http;

import com.dk.mp.apps.contacts.entity.DepartMent;
import com.dk.mp.apps.contacts.entity.Person;
import com.dk.mp.core.util.http.HttpClientUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.http.ResponseInfo;

import org.json.JSONObject;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Parses the yellow pages' replies: the "data" array of departments or of people. Never null: a
 * reply that can't be read gives an empty list.
 */
public class ConstactsHttpUtil {

	public static List<DepartMent> getDepartList(ResponseInfo<String> responseInfo) {
		return parse(responseInfo, new TypeToken<List<DepartMent>>() {}.getType());
	}

	public static List<Person> getPeopleList(ResponseInfo<String> responseInfo) {
		return parse(responseInfo, new TypeToken<List<Person>>() {}.getType());
	}

	private static <T> List<T> parse(ResponseInfo<String> responseInfo, Type type) {
		try {
			JSONObject json = HttpClientUtil.getJSONObject(responseInfo);
			List<T> list = new Gson().fromJson(json.getJSONArray("data").toString(), type);
			if (list != null) {
				return list;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return new ArrayList<T>();
	}
}
