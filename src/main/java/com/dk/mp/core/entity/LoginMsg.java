/*
 * Holds a stored account id and password together; the helper builds it only when an id is stored,
 * so psw may still be null.
 */
package com.dk.mp.core.entity;

/**
 * 登录账号
 */
public class LoginMsg {
	private final String uid;
	private final String psw;

	public LoginMsg(String uid, String psw) {
		this.uid = uid;
		this.psw = psw;
	}

	public String getUid() {
		return uid;
	}

	public String getPsw() {
		return psw;
	}
}
