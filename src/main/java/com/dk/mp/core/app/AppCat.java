package com.dk.mp.core.app;

/** A category of apps (idCat / nameCat of the login answer's apps). */
public class AppCat {
	private String id;
	private String name;

	public void setId(String id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}
}
