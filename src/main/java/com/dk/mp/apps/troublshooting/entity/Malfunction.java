/*
 * Carries one repair request between screens as a Serializable extra. Among its fields are the
 * reporter's name, a status name, a place, a device and a description. Only some fields have
 * getters.
 */
package com.dk.mp.apps.troublshooting.entity;

import java.io.Serializable;

/**
 * 故障报修单
 */
public class Malfunction implements Serializable {
	/**
	 * Fixed so that serialized instances stay readable after compatible field changes; changing it
	 * makes older serialized data fail to load.
	 */
	private static final long serialVersionUID = 1L;
	private String name;
	private String title;
	private String statusname;
	private String address;
	private String device;
	private String des;
	private String id;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getStatusname() {
		return statusname;
	}

	public void setStatusname(String statusname) {
		this.statusname = statusname;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getDevice() {
		return device;
	}

	public void setDevice(String device) {
		this.device = device;
	}

	public String getDes() {
		return des;
	}

	public void setDes(String des) {
		this.des = des;
	}

	public void setId(String id) {
		this.id = id;
	}
}
