/*
 * Holds the school introduction as one text string, read and written through a single getter and
 * setter pair.
 */
package com.dk.mp.apps.schiofo.entity;

/**
 * 学校简介
 */
public class Introduction {
	private String content;

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
