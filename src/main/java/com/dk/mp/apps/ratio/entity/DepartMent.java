package com.dk.mp.apps.ratio.entity;

/**
 * A department of the sign statistics. The field names are the JSON keys.
 */
public class DepartMent {
	private String id;
	private String name;

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}
}
