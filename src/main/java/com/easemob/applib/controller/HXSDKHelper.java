package com.easemob.applib.controller;

import android.content.Context;

import com.easemob.EMCallBack;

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

	public void setPassword(String password) {
		this.password = password;
	}

	/** Forgets the IM account and reports success. */
	public void logout(EMCallBack callback) {
		hxId = null;
		password = null;
		if (callback != null) callback.onSuccess();
	}
}
