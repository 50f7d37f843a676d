/*
 * One news item, used for the home slides and the news list. The title is what rows show, and
 * content is passed as the URL of the web page a tap opens.
 */
package com.dk.mp.main.home.entity;

/**
 * 首页轮播新闻
 */
public class SlideNews {
	private String idSlide;
	private String title;
	private String content;
	private String image;

	public String getIdSlide() {
		return idSlide;
	}

	public void setIdSlide(String idSlide) {
		this.idSlide = idSlide;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}
}
