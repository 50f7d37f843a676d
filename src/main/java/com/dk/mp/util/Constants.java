/*
 * Compile-time switches: guest mode is off and debug mode is on.
 */
package com.dk.mp.util;

public class Constants {

	// 是否体验者模式
	public static final boolean GUESTMOUDEL = false;

	// 调试模式
	public static final boolean DEBUG = true;
}
