package com.easemob.applib.controller;

import android.content.Context;
import android.util.Log;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;

/**
 * The app's link to the IM SDK: one instance, made with the application, holding the IM account in use.
 */
public class HXSDKHelper {
	private static HXSDKHelper me;
	protected Context appContext;
	private String hxId;
	private String password;
	private HXNotifier notifier;

	public HXSDKHelper() {
		me = this;
	}

	public static HXSDKHelper getInstance() {
		return me;
	}

	public synchronized boolean onInit(Context context) {
		appContext = context;
		EMChatManager.getInstance().init(context);
		notifier = new HXNotifier(context);
		return true;
	}

	public HXNotifier getNotifier() {
		return notifier;
	}

	public String getHXId() {
		return hxId;
	}

	public void setHXId(String hxId) {
		this.hxId = hxId;
	}

	public String getPassword() {
		return password;
	}

	/** Stores the password of the account in use and signs that account in to the IM service. */
	public void setPassword(String password) {
		this.password = password;
		EMChatManager.getInstance().login(hxId, password, new EMCallBack() {
			@Override
			public void onSuccess() {
			}

			@Override
			public void onError(int code, String message) {
				Log.i("HXSDKHelper", "IM login failed: " + code + " " + message);
			}

			@Override
			public void onProgress(int progress, String status) {
			}
		});
	}

	/** Forgets the IM account and reports success. */
	public void logout(EMCallBack callback) {
		hxId = null;
		password = null;
		EMChatManager.getInstance().logout();
		if (callback != null) callback.onSuccess();
	}
}
