/*
 * Plain data holder for one new student's welcome record: identity, photo, stats, paiming, class,
 * counsellor, department and batchid, plus the list of WelLinkd steps. Values go in through
 * setters and come out through getters, and each field is null until its setter runs.
 */
package com.dk.mp.apps.welcome.entity;

import java.util.List;

/** A new student's welcome info (stats "1" once registered) and process steps. */
public class WelStudent {
	private String name;
	private String idUser;
	private String photo;
	/**
	 * Held as text, so callers compare it as a string rather than as a number.
	 */
	private String stats;
	private String paiming;
	private String className;
	private String counsellor;
	private String depart;
	private String batchid;
	/**
	 * setList stores the list object it is given, not a copy, and getList returns that same
	 * object, so changes made through either side show in both.
	 */
	private List<WelLinkd> list;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getIdUser() {
		return idUser;
	}

	public void setIdUser(String idUser) {
		this.idUser = idUser;
	}

	public void setPhoto(String photo) {
		this.photo = photo;
	}

	public String getStats() {
		return stats;
	}

	public void setStats(String stats) {
		this.stats = stats;
	}

	public String getPaiming() {
		return paiming;
	}

	public void setPaiming(String paiming) {
		this.paiming = paiming;
	}

	public String getClassName() {
		return className;
	}

	public void setClassName(String className) {
		this.className = className;
	}

	public String getCounsellor() {
		return counsellor;
	}

	public void setCounsellor(String counsellor) {
		this.counsellor = counsellor;
	}

	public String getDepart() {
		return depart;
	}

	public void setDepart(String depart) {
		this.depart = depart;
	}

	public void setBatchid(String batchid) {
		this.batchid = batchid;
	}

	public List<WelLinkd> getList() {
		return list;
	}

	public void setList(List<WelLinkd> list) {
		this.list = list;
	}
}
