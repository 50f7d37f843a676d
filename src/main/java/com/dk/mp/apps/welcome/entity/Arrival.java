package com.dk.mp.apps.welcome.entity;

/** An arrival place a new student can report (告知去向). */
public class Arrival {
	private String id;
	private String name;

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
}
