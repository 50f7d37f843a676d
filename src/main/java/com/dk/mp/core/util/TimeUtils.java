/*
 * Returns the current calendar year in the device's default time zone.
 */
package com.dk.mp.core.util;

import java.util.Calendar;

/**
 * 时间工具
 */
public class TimeUtils {
	public static int getNowyear() {
		return Calendar.getInstance().get(Calendar.YEAR);
	}
}
