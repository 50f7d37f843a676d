/*
 * Holds one research result, with id, name, type, members and date all kept as plain strings
 * behind getters and setters.
 */
package com.dk.mp.apps.ky.entity;

/**
 * 科研成果（或论文）
 */
public class Kycg {
	private String id;//ID
	private String mc;//名称
	private String lx;//类型
	private String cy;//成员
	/**
	 * Kept as the text given; nothing here parses it.
	 */
	private String rq;//日期

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getMc() {
		return mc;
	}

	public void setMc(String mc) {
		this.mc = mc;
	}

	public String getLx() {
		return lx;
	}

	public void setLx(String lx) {
		this.lx = lx;
	}

	public String getCy() {
		return cy;
	}

	public void setCy(String cy) {
		this.cy = cy;
	}

	public String getRq() {
		return rq;
	}

	public void setRq(String rq) {
		this.rq = rq;
	}

}
