/*
 * Posts a notification when an IM message arrives. The text is fixed, and the message itself is
 * not read.
 */
package com.easemob.applib.controller;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

import com.easemob.chat.EMMessage;

/** Tells the user that an IM message has arrived, with a notification. */
public class HXNotifier {
	/**
	 * One fixed id, so each new notification replaces the previous one instead of adding another.
	 */
	private static final int NOTIFY_ID = 341;
	private static final String CHANNEL = "im";
	private final Context context;

	public HXNotifier(Context context) {
		this.context = context;
	}

	public synchronized void onNewMsg(EMMessage message) {
		NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		// Runs on every call; creating a channel that already exists with the same values does
		// nothing.
		manager.createNotificationChannel(new NotificationChannel(CHANNEL, "消息", NotificationManager.IMPORTANCE_DEFAULT));
		manager.notify(NOTIFY_ID, new Notification.Builder(context, CHANNEL)
				.setSmallIcon(android.R.drawable.stat_notify_chat).setContentTitle("您有一条新消息").setAutoCancel(true).build());
	}
}
