/*
 * Exposes the custom push-message permission name as a code constant.
 */
package com.dk.mp.zjhy;

/** 自动生成的帮助类，用于权限引用*/
public final class Manifest {
	public final static class permission {
		public static final java.lang.String JPUSH_MESSAGE = "com.dk.mp.zjhy.permission.JPUSH_MESSAGE";
	}
}
