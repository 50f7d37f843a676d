/*
 * Holds one step in the graduate's leave-school list. LeaveActivity shows its name, status,
 * address with tipDepart, and tip, and posts linkId to fetch the step's detail.
 */
package com.dk.mp.apps.leave.entity;

/** One step of a graduate's leave-school process; status "1" once done. */
public class LeaveLinkd {
	private String name;
	/**
	 * Any value other than "1" or "0" shows as blank in the list.
	 */
	private String status;
	private String address;
	private String tip;
	private String tipDepart;
	private boolean haveSub;
	/**
	 * The key sent as the linkId parameter of the detail request.
	 */
	private String linkId;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getTip() {
		return tip;
	}

	public void setTip(String tip) {
		this.tip = tip;
	}

	public String getTipDepart() {
		return tipDepart;
	}

	public void setTipDepart(String tipDepart) {
		this.tipDepart = tipDepart;
	}

	public void setHaveSub(boolean haveSub) {
		this.haveSub = haveSub;
	}

	public String getLinkId() {
		return linkId;
	}

	public void setLinkId(String linkId) {
		this.linkId = linkId;
	}
}
