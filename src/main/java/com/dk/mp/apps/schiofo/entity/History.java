/*
 * Plain holder for one history entry, an id and its text, each read and written through its own
 * getter and setter.
 */
package com.dk.mp.apps.schiofo.entity;

/**
 * 校史沿革
 */
public class History {
	private String idHistory;
	private String context;

	public String getIdHistory() {
		return idHistory;
	}

	public void setIdHistory(String idHistory) {
		this.idHistory = idHistory;
	}

	public String getContext() {
		return context;
	}

	public void setContext(String context) {
		this.context = context;
	}
}
