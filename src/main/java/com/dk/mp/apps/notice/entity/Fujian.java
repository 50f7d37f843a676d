/*
 * Holds one notice attachment's name and download URL, filled from JSON by NoticeHttpUtil.
 */
package com.dk.mp.apps.notice.entity;

public class Fujian {
	private String fjName;
	private String fjUrl;

	public String getFjName() {
		return fjName;
	}

	public void setFjName(String fjName) {
		this.fjName = fjName;
	}

	public String getFjUrl() {
		return fjUrl;
	}

	public void setFjUrl(String fjUrl) {
		this.fjUrl = fjUrl;
	}

	
}
