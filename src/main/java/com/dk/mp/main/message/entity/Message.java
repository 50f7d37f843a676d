/*
 * One message as the server sends it, filled by Gson from JSON field names. Only read has a
 * setter; the other fields come from deserialization.
 */
package com.dk.mp.main.message.entity;

/**
 * 消息
 */
public class Message {
	private String id;
	private String time;
	private String title;
	private String content;
	private String moudel;
	private String read;
	private String param;

	public String getId() {
		return id;
	}

	public String getTime() {
		return time;
	}

	public String getTitle() {
		return title;
	}

	public String getContent() {
		return content;
	}

	public String getMoudel() {
		return moudel;
	}

	public String getRead() {
		return read;
	}

	public void setRead(String read) {
		this.read = read;
	}

	public String getParam() {
		return param;
	}
}
