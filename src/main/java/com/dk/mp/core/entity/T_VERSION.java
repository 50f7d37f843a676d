/*
 * A row of the Bmob version table; the two fields, named as its columns, are read-only here.
 */
package com.dk.mp.core.entity;

import cn.bmob.v3.BmobObject;

/**
 * 版本表（Bmob）
 */
public class T_VERSION extends BmobObject {
	private String ROW_NAME;
	private String ROW_INFO;

	public String getROW_NAME() {
		return ROW_NAME;
	}

	public String getROW_INFO() {
		return ROW_INFO;
	}
}
