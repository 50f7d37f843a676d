/*
 * Carries one notice between NoticeHttpUtil and the list and detail screens as plain fields with
 * getters and setters.
 */
package com.dk.mp.apps.notice.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * 通知公告
 */
public class Notice {
	/**
	 * The server id that NoticeListActivity passes to the detail screen as the "id" extra.
	 */
	private String id;
	private String name;
	private String author;
	private String publishTime;
	private String content;
	private String url;
	private int status;
	/**
	 * Starts as an empty list, so a notice without attachments can be looped over in
	 * NoticeDetailActivity.show without a null check, unless setFjs is given null.
	 */
	private List<Fujian> fjs = new ArrayList<Fujian>();

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getAuthor() {
		return author;
	}

	public void setAuthor(String author) {
		this.author = author;
	}

	public String getPublishTime() {
		return publishTime;
	}

	public void setPublishTime(String publishTime) {
		this.publishTime = publishTime;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public List<Fujian> getFjs() {
		return fjs;
	}

	public void setFjs(List<Fujian> fjs) {
		this.fjs = fjs;
	}
}
