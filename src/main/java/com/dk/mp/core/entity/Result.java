/*
 * Outcome of a submit; with no setters or constructor, code and msg stay 0 and null unless filled
 * by reflection, as a JSON mapper does.
 */
package com.dk.mp.core.entity;

/**
 * 提交结果
 */
public class Result {
	private int code;
	private String msg;

	public int getCode() {
		return code;
	}

	public String getMsg() {
		return msg;
	}
}
