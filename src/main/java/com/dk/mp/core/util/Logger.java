/*
 * Logs info messages under the tag "mp", only when Constants.DEBUG is true.
 */
package com.dk.mp.core.util;

import android.util.Log;

import com.dk.mp.util.Constants;

/**
 * 日志
 */
public class Logger {
	public static void info(String msg) {
		if (Constants.DEBUG) {
			// String.valueOf turns a null message into "null".
			Log.i("mp", String.valueOf(msg));
		}
	}
}
