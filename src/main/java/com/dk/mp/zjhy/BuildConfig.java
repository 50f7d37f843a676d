package com.dk.mp.zjhy;

/** 自动生成的帮助类，该类包含各种构建信息 */
public final class BuildConfig {
	public final static boolean DEBUG = false;
}
