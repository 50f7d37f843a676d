/*
 * Holds a department's name and id, with a check flag that DepartAdapter reads to show or hide a
 * row's mark.
 */
package com.dk.mp.apps.statics.entity;

/**
 * 院系: 名称, id, 是否选中
 */
public class ListDepart {
	private String name;
	private String departid;
	/**
	 * Defaults to false, so new entries start unchecked.
	 */
	private boolean check;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDepartid() {
		return departid;
	}

	public void setDepartid(String departid) {
		this.departid = departid;
	}

	public boolean isCheck() {
		return check;
	}

	public void setCheck(boolean check) {
		this.check = check;
	}
}
