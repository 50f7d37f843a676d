/*
 * Converts strings to int, long, double or float, returning zero whenever the text is null or is
 * not a valid number, so a parsed "0" and a failure give the same result.
 */
package com.dk.mp.core.util;

public class NumFormatUtils {

	public static int stringToInt(String num) {
		int out = 0;
		try {
			// For example, "12" gives 12, while "12.5" or "abc" fall into the catch and give 0.
			out = Integer.parseInt(num);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return out;
	}
	public static long stringToLong(String str){
		long out = 0;
		try {
			out = Long.parseLong(str);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return out;
	}

	public static double stringToDouble(String num) {
		double out = 0;
		try {
			out = Double.parseDouble(num);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return out;
	}

	public static float stringToFloat(String num) {
		float out = 0.0f;
		try {
			out = Float.parseFloat(num);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return out;
	}

}
