/*
 * Holds one bulletin as Gson decodes it from the list reply. Only state has a setter, so it is the
 * one field that can change after decoding.
 */
package com.dk.mp.apps.bulletin.entity;

/**
 * 电子公告：state "0" 未读，"1" 已读
 */
public class MessesEntity {
	private String time;
	private String title;
	private String content;
	private String type;
	private String state;

	public String getTime() {
		return time;
	}

	public String getTitle() {
		return title;
	}

	public String getContent() {
		return content;
	}

	public String getType() {
		return type;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}
}
