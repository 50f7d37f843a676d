/*
 * One page of items plus the total page count; list starts empty and totalPages at zero until Gson
 * fills them.
 */
package com.dk.mp.apps.xg.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * 分页数据（HttpUtil.getSwList 用 Gson 从 "data" 对象读出）
 */
public class PageMsg<T> {
	private List<T> list = new ArrayList<T>();
	private int totalPages;

	public List<T> getList() {
		return list;
	}

	public int getTotalPages() {
		return totalPages;
	}
}
