/*
 * Shows system alert dialogs built on the given context: an exit confirmation, a one-button notice
 * and a confirm/cancel prompt. Each method replaces the stored dialog, so cancel dismisses only
 * the one shown last.
 */
package com.dk.mp.core.activity.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/**
 * 确认对话框
 */
public class AlertDialog {
	private final Context context;
	/**
	 * Last dialog shown; null until a show method runs.
	 */
	private android.app.AlertDialog dialog;

	public AlertDialog(Context context) {
		this.context = context;
	}

	/**
	 * 确认后退出应用
	 */
	public void exitApp() {
		dialog = new android.app.AlertDialog.Builder(context).setTitle("提示").setMessage("确定要退出吗？")
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					// The cast needs the context to be an Activity; finishAffinity closes it and
					// the activities below it in the same task.
					@Override
					public void onClick(DialogInterface d, int which) {
						((Activity) context).finishAffinity();
					}
				}).setNegativeButton("取消", null).show();
	}

	/**
	 * 发现新版本
	 */
	public void update(String title, String info) {
		dialog = new android.app.AlertDialog.Builder(context).setTitle(title).setMessage(info)
				.setPositiveButton("确定", null).show();
	}

	public void show(String title, String msg, final View.OnClickListener ok) {
		dialog = new android.app.AlertDialog.Builder(context).setTitle(title).setMessage(msg)
				.setPositiveButton("确定", null).setNegativeButton("取消", null).show();
		// Setting the listener after show replaces the dialog's own handling of this button, so OK
		// no longer dismisses; the ok listener must call cancel itself.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(ok);
	}

	public void cancel() {
		if (dialog != null) {
			dialog.dismiss();
		}
	}
}
