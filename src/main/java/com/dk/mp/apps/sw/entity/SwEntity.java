/*
 * Read-only holder for a work item's name, status and time, filled by Gson from the list JSON.
 */
package com.dk.mp.apps.sw.entity;

/**
 * 学生工作
 */
public class SwEntity {
	private String name;
	private String status;
	private String time;

	public String getName() {
		return name;
	}

	public String getStatus() {
		return status;
	}

	public String getTime() {
		return time;
	}
}
