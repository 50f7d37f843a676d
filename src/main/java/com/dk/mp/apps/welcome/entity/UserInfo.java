package com.dk.mp.apps.welcome.entity;

/** What a new student reported of their arrival: way, train or flight, companions, time and place; empty when not reported. */
public class UserInfo {
	private String photoUser;
	private String address;
	private String banci;
	private String renshu;
	private String timeArrival;
	private String way;

	public void setPhotoUser(String photoUser) {
		this.photoUser = photoUser;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getBanci() {
		return banci;
	}

	public void setBanci(String banci) {
		this.banci = banci;
	}

	public String getRenshu() {
		return renshu;
	}

	public void setRenshu(String renshu) {
		this.renshu = renshu;
	}

	public String getTimeArrival() {
		return timeArrival;
	}

	public void setTimeArrival(String timeArrival) {
		this.timeArrival = timeArrival;
	}

	public String getWay() {
		return way;
	}

	public void setWay(String way) {
		this.way = way;
	}
}
