/*
 * Shows short toasts from text or a string resource id; showOrgin behaves the same as show with
 * text.
 */
package com.dk.mp.core.activity.dialog;

import android.content.Context;
import android.widget.Toast;

/**
 * 提示信息
 */
public class MsgDialog {
	public static void show(Context context, String msg) {
		Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
	}

	public static void show(Context context, int msg) {
		show(context, context.getString(msg));
	}

	public static void showOrgin(Context context, String msg) {
		show(context, msg);
	}
}
