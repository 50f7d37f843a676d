/*
 * Holds a batch's name and pcid with a selection flag. The flag defaults to false until setCheck
 * is called.
 */
package com.dk.mp.apps.statics.entity;

/**
 * 批次: 名称, id, 是否选中
 */
public class Listbatchs {
	private String name;
	private String pcid;
	private boolean check;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPcid() {
		return pcid;
	}

	public void setPcid(String pcid) {
		this.pcid = pcid;
	}

	public boolean isCheck() {
		return check;
	}

	public void setCheck(boolean check) {
		this.check = check;
	}
}
