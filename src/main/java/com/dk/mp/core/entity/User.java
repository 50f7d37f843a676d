/*
 * Profile of the logged-in user as parsed from the login answer. Every field has a setter but only
 * roles has a getter, so the other values are not read in this class.
 */
package com.dk.mp.core.entity;

/**
 * 用户
 */
public class User {
	private String userId;
	private String userName;
	private String photo;
	private String email;
	private String mobile;
	private String classId;
	private String className;
	private String departId;
	private String departName;
	private String specialtyId;
	private String specialtyName;
	/**
	 * Read by PushUtil, which uses the whole string as a single push tag.
	 */
	private String roles;

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public void setPhoto(String photo) {
		this.photo = photo;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public void setClassId(String classId) {
		this.classId = classId;
	}

	public void setClassName(String className) {
		this.className = className;
	}

	public void setDepartId(String departId) {
		this.departId = departId;
	}

	public void setDepartName(String departName) {
		this.departName = departName;
	}

	public void setSpecialtyId(String specialtyId) {
		this.specialtyId = specialtyId;
	}

	public void setSpecialtyName(String specialtyName) {
		this.specialtyName = specialtyName;
	}

	public void setRoles(String roles) {
		this.roles = roles;
	}

	public String getRoles() {
		return roles;
	}
}
