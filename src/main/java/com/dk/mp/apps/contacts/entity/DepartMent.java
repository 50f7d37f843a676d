package com.dk.mp.apps.contacts.entity;

/**
 * A department of the yellow pages: its id and name.
 */
public class DepartMent {
	private String idDepart;
	private String nameDepart;

	public String getIdDepart() {
		return idDepart;
	}

	public void setIdDepart(String idDepart) {
		this.idDepart = idDepart;
	}

	public String getNameDepart() {
		return nameDepart;
	}

	public void setNameDepart(String nameDepart) {
		this.nameDepart = nameDepart;
	}
}
