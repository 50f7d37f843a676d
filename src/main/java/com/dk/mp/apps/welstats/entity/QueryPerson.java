/*
 * Holds one student from the search results as twelve text fields, each null when the reply has no
 * matching key. PersonAdapter shows name, num and department in its rows. Some fields, such as
 * photo, msClass and instructor, can be set here but have no getter.
 */
package com.dk.mp.apps.welstats.entity;

/** A new student as the backend sends it; Gson fills it by field name, so the names are the JSON keys. */
public class QueryPerson {
	private String name;
	private String id;
	private String photo;
	private String msClass;
	private String department;
	private String specialty;
	/**
	 * PersonAdapter shows this value in its xh text view.
	 */
	private String num;
	private String instructor;
	private String publish;
	/**
	 * The underscore belongs to the key, so renaming this field changes which JSON value fills it.
	 */
	private String flag_registe;
	private String citydm;
	private String prerogative;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setPhoto(String photo) {
		this.photo = photo;
	}

	public void setMsClass(String msClass) {
		this.msClass = msClass;
	}

	public String getDepartment() {
		return department;
	}

	public void setDepartment(String department) {
		this.department = department;
	}

	public String getSpecialty() {
		return specialty;
	}

	public void setSpecialty(String specialty) {
		this.specialty = specialty;
	}

	public String getNum() {
		return num;
	}

	public void setNum(String num) {
		this.num = num;
	}

	public void setInstructor(String instructor) {
		this.instructor = instructor;
	}

	public void setPublish(String publish) {
		this.publish = publish;
	}

	public void setFlag_registe(String flag_registe) {
		this.flag_registe = flag_registe;
	}

	public String getCitydm() {
		return citydm;
	}

	public void setCitydm(String citydm) {
		this.citydm = citydm;
	}

	public void setPrerogative(String prerogative) {
		this.prerogative = prerogative;
	}
}
