/*
 * Read-only holder for one floor and the ids and names of the levels above it. XzlcActivity joins
 * the four names into one list line and passes these values on when a floor is tapped.
 */
package com.dk.mp.apps.xg.entity;

/**
 * 卫生检查的楼层：校区、宿舍区、宿舍楼、楼层的 id 与名称（Gson）
 */
public class WsjcDetail {
	private String xqName;
	private String ssqId;
	private String ssqName;
	private String sslId;
	private String sslName;
	private String lcId;
	private String lcName;

	public String getXqName() {
		return xqName;
	}

	public String getSsqId() {
		return ssqId;
	}

	public String getSsqName() {
		return ssqName;
	}

	public String getSslId() {
		return sslId;
	}

	public String getSslName() {
		return sslName;
	}

	public String getLcId() {
		return lcId;
	}

	public String getLcName() {
		return lcName;
	}
}
