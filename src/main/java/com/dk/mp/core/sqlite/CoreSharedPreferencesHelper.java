/*
 * Wraps the private preferences file "mp_core": raw string values by key, the saved login id and
 * password, and the user parsed from the stored login answer. Every write uses commit, which
 * writes synchronously before returning.
 */
package com.dk.mp.core.sqlite;

import android.content.Context;
import android.content.SharedPreferences;

import com.dk.mp.core.activity.user.UserManager;
import com.dk.mp.core.entity.LoginMsg;
import com.dk.mp.core.entity.User;

import org.json.JSONObject;

/**
 * 本地存储
 */
public class CoreSharedPreferencesHelper {
	private static final String UID = "login_uid";
	private static final String PSW = "login_psw";
	private final SharedPreferences sp;

	public CoreSharedPreferencesHelper(Context context) {
		sp = context.getSharedPreferences("mp_core", Context.MODE_PRIVATE);
	}

	public String getValue(String key) {
		// Null is the default, so an absent key reads as null.
		return sp.getString(key, null);
	}

	public void setValue(String key, String value) {
		sp.edit().putString(key, value).commit();
	}

	/**
	 * 登录账号，未登录时为null
	 */
	public LoginMsg getLoginMsg() {
		String uid = getValue(UID);
		// The id decides whether anyone is logged in; the password is read only when an id exists
		// and may still be null.
		return uid == null ? null : new LoginMsg(uid, getValue(PSW));
	}

	public void setLoginMsg(String uid, String psw) {
		sp.edit().putString(UID, uid).putString(PSW, psw).commit();
	}

	/**
	 * 登录返回的用户信息（user_info的jsonp.data.user），没有时为null
	 */
	public User getUser() {
		try {
			// Parsed anew on every call; a missing user_info value, a missing level or malformed
			// JSON all fall into the catch and give null.
			return UserManager.getUser(new JSONObject(getValue("user_info")).getJSONObject("jsonp")
					.getJSONObject("data").getJSONObject("user"));
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * 注销：清除登录账号和用户信息
	 */
	public void cleanUser() {
		// One commit removes all three keys, so later getLoginMsg and getUser both return null.
		sp.edit().remove(UID).remove(PSW).remove("user_info").commit();
	}
}
