/*
 * String helpers plus dip-to-pixel and percentage conversions.
 */
package com.dk.mp.core.util;

import android.content.Context;

import java.math.BigDecimal;

/**
 * 字符串工具
 */
public class StringUtils {
	public static boolean isNotEmpty(String s) {
		// Whitespace-only strings count as empty.
		return s != null && s.trim().length() > 0;
	}

	/**
	 * null转成空字符串
	 */
	public static String checkEmpty(String s) {
		return s == null ? "" : s;
	}

	public static int dip2px(Context context, int dip) {
		// Adding 0.5 before the cast rounds to nearest: 3 dip at density 1.5 is 4.5, plus 0.5
		// gives 5 px.
		return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	/**
	 * part占total的百分比，保留scale位小数；total为0时为0
	 */
	public static double getDouble(int part, int total, int scale) {
		if (total == 0) {
			return 0;
		}
		// part 1, total 3, scale 2: 33.333... rounds half up to 33.33.
		return new BigDecimal(part * 100.0 / total).setScale(scale, BigDecimal.ROUND_HALF_UP).doubleValue();
	}
}
