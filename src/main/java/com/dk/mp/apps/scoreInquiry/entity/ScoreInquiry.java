package com.dk.mp.apps.scoreInquiry.entity;

/**
 * A term that has scores (apps/cjcx/list): xueqiId identifies it, xueqi is its name.
 */
public class ScoreInquiry {
	private String id;
	private String xueqiId;
	private String xueqi;

	public void setId(String id) {
		this.id = id;
	}

	public String getXueqiId() {
		return xueqiId;
	}

	public void setXueqiId(String xueqiId) {
		this.xueqiId = xueqiId;
	}

	public String getXueqi() {
		return xueqi;
	}

	public void setXueqi(String xueqi) {
		this.xueqi = xueqi;
	}
}
