/*
 * Device helpers: network checks (one with a toast), opening the dialer, and the app's version
 * code and package name.
 */
package com.dk.mp.core.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import com.dk.mp.core.activity.dialog.MsgDialog;

/**
 * 设备工具
 */
public class DeviceUtil {
	/**
	 * 是否有网络，没有时提示
	 */
	public static boolean checkNet(Context context) {
		boolean net = checkNet2(context);
		if (!net) {
			MsgDialog.show(context, "网络不可用，请稍后重试");
		}
		return net;
	}

	/**
	 * 是否有网络，不提示
	 */
	public static boolean checkNet2(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A missing connectivity service counts as no network.
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	/**
	 * 拨打电话
	 */
	public static void call(Context context, String phone) {
		// ACTION_DIAL opens the dialer with the number filled in; the user still places the call.
		Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
		// NEW_TASK lets a non-Activity context, such as the application, start the dialer.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	public static int getVersionCode(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			// Returns 0 when the package manager cannot find this app's own package.
			return 0;
		}
	}

	public static String getPackage(Context context) {
		return context.getPackageName();
	}
}
