/*
 * Sends and receives broadcasts kept inside this app.
 */
package com.dk.mp.core.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

/**
 * 应用内广播
 */
public class BroadcastUtil {
	public static void sendBroadcast(Context context, String action) {
		// setPackage limits delivery to receivers in this app's own package.
		context.sendBroadcast(new Intent(action).setPackage(context.getPackageName()));
	}

	public static void registerReceiver(Context context, BroadcastReceiver receiver, String action) {
		IntentFilter filter = new IntentFilter(action);
		// The RECEIVER_NOT_EXPORTED flag exists from API 33 and keeps other apps from sending to
		// the receiver; older versions take no flag.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			context.registerReceiver(receiver, filter);
		}
	}
}
