/*
 * One page of results of type T with paging counts and a user name.
 */
package com.dk.mp.core.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * 分页数据
 */
public class PageMsg<T> {
	/**
	 * Starts as an empty list, so getList is not null unless setList(null) was called.
	 */
	private List<T> list = new ArrayList<T>();
	private int totalPages;
	/**
	 * Written by setCurrentPage but not read in this class.
	 */
	private int currentPage;
	private String userName;

	public List<T> getList() {
		return list;
	}

	public void setList(List<T> list) {
		this.list = list;
	}

	public int getTotalPages() {
		return totalPages;
	}

	public void setTotalPages(int totalPages) {
		this.totalPages = totalPages;
	}

	public void setCurrentPage(int currentPage) {
		this.currentPage = currentPage;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}
}
