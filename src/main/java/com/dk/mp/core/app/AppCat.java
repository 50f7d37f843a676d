package com.dk.mp.core.app;

/** A category of apps (idCat / nameCat of the login answer's apps). */
public class AppCat {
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
