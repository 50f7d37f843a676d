/*
 * Read-only row; ListActivity.ZssdjglAdapter puts the five getters' values into the five text
 * views of one row.
 */
package com.dk.mp.apps.xg.entity;

/**
 * 住宿生登记：姓名、学号、班级、房间、日期（字段名即 JSON 键）
 */
public class Zssdjgl {
	private String xm;
	private String xh;
	private String bjmc;
	private String fjh;
	private String rq;

	public String getXm() {
		return xm;
	}

	public String getXh() {
		return xh;
	}

	public String getBjmc() {
		return bjmc;
	}

	public String getFjh() {
		return fjh;
	}

	public String getRq() {
		return rq;
	}
}
