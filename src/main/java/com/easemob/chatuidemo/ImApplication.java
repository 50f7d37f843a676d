/*
 * Application object that sets up shared services when the process starts: a static self
 * reference, a pooled HTTP client, push-service initialisation and the chat SDK helper. Chat user
 * name, password, contact list and logout calls are all forwarded to the static hxSDKHelper, so
 * this class stores no chat credentials itself. It also offers an in-memory key/value map and a
 * login flag, both lasting only as long as the process.
 */
package com.easemob.chatuidemo;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import cn.jpush.android.api.JPushInterface;

import com.easemob.EMCallBack;
import com.easemob.chatuidemo.domain.User;
import com.lidroid.xutils.HttpUtils;

import java.util.HashMap;
import java.util.Map;

public class ImApplication extends Application {
	/**
	 * Set in onCreate; getInstance returns null until then.
	 */
	private static ImApplication instance;
	public static HttpUtils httpUtils = null;
	private boolean isLogin;
	private Map<String, Object> map = new HashMap<String, Object>();
	/**
	 * nickname for current user
	 */
	public static String currentUserNick = "";
	public static DemoHXSDKHelper hxSDKHelper = new DemoHXSDKHelper();

	private final static int REQUEST_TIMEOUT = 30 * 1000;// 请求超时30秒钟
	private final static int SO_TIMEOUT = 60 * 1000;// 等待数据超时60秒钟

	public static Context applicationContext;

	@Override
	public void onCreate() {
		instance = this;
		// HTTP and push setup failures are only printed, so the chat-helper init below still runs.
		try {
			initHttpUtils();
			// Set Debug mode
			JPushInterface.setDebugMode(true);
			JPushInterface.init(this);
		} catch (Exception e) {
			e.printStackTrace();
		}

		applicationContext = this;
		hxSDKHelper.onInit(applicationContext);
		super.onCreate();
	}
	
	public void initHttpUtils(){
		httpUtils = new HttpUtils();
		httpUtils.configTimeout(REQUEST_TIMEOUT);
		// Up to ten requests can run at once on the shared client, each with a 30-second request
		// timeout and a 60-second data timeout.
		httpUtils.configRequestThreadPoolSize(10);
		httpUtils.configSoTimeout(SO_TIMEOUT);
	}
	
	/**
	 * Returns null when the package manager cannot find this package.
	 */
	public static String getPackage(Context context) {
		PackageInfo info;
		String packageName = null;
		// 获得包名
		try {
			info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			packageName = info.packageName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return packageName;
	}

	public Object getMap(String key) {
		return map.get(key);
	}

	public void setMap(String id, Object value) {
		map.put(id, value);
	}

	public boolean isLogin() {
		return isLogin;
	}

	public void setLogin(boolean isLogin) {
		this.isLogin = isLogin;
	}

	public static ImApplication getInstance() {
		return instance;
	}

	public Map<String, User> getContactList() {
		return hxSDKHelper.getContactList();
	}

	public void setContactList(Map<String, User> contactList) {
		hxSDKHelper.setContactList(contactList);
	}

	public String getUserName() {
		return hxSDKHelper.getHXId();
	}

	public String getPassword() {
		return hxSDKHelper.getPassword();
	}

	public void setUserName(String username) {
		hxSDKHelper.setHXId(username);
	}

	public void setPassword(String pwd) {
		hxSDKHelper.setPassword(pwd);
	}

	public void logout(EMCallBack emCallBack) {
		hxSDKHelper.logout(emCallBack);
	}

	public final String PREF_USERNAME = "username";

}
