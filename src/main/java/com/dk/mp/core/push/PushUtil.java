/*
 * Registers the stored user's roles as the device's JPush tag, reading the user afresh from local
 * storage on each call.
 */
package com.dk.mp.core.push;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import com.dk.mp.core.entity.User;
import com.dk.mp.core.sqlite.CoreSharedPreferencesHelper;

import java.util.Collections;

/**
 * 推送设置
 */
public class PushUtil {
	private Context context;

	public PushUtil(Context context) {
		this.context = context;
	}

	/**
	 * 按登录用户的角色设置推送标签
	 */
	public void setTag() {
		User user = new CoreSharedPreferencesHelper(context).getUser();
		// getUser returns null when no login answer is stored or it cannot be parsed; then no tag
		// is set.
		if (user != null) {
			// The set holds one element, the full roles string; 0 is the sequence number passed to
			// JPush.
			JPushInterface.setTags(context, 0, Collections.singleton(user.getRoles()));
		}
	}
}
