/*
 * Holds one research-funding detail record as strings: date, summary, amounts in and out, balance,
 * two category labels, total and id. It is Serializable and can travel between Android components.
 * HttpUtil.getKyjfMx fills only the date, summary, amounts, balance and total.
 */
package com.dk.mp.apps.ky.entity;

import java.io.Serializable;

public class Kyjfmx implements Serializable {


	/**
	 * The fixed value keeps the serialized form compatible for as long as the field layout is
	 * unchanged.
	 */
	private static final long serialVersionUID = 1L;
	//日期
	private String date;
	//摘要
	private String zy;
	//收入金额
	private String dzje;
	//支出金额
	private String zcje;
	//校费余额
	private String jfye;
	//校费类别
	private String dzjelb;
	//校费类别
	private String zcjelb;
	//校费总额
	private String zje;
	//ID
	private String id;
	
	
	public String getDate() {
		return date;
	}
	public void setDate(String date) {
		this.date = date;
	}
	public String getZy() {
		return zy;
	}
	public void setZy(String zy) {
		this.zy = zy;
	}
	public String getDzje() {
		return dzje;
	}
	public void setDzje(String dzje) {
		this.dzje = dzje;
	}
	public String getZcje() {
		return zcje;
	}
	public void setZcje(String zcje) {
		this.zcje = zcje;
	}
	public String getJfye() {
		return jfye;
	}
	public void setJfye(String jfye) {
		this.jfye = jfye;
	}
	public String getDzjelb() {
		return dzjelb;
	}
	public void setDzjelb(String dzjelb) {
		this.dzjelb = dzjelb;
	}
	public String getZcjelb() {
		return zcjelb;
	}
	public void setZcjelb(String zcjelb) {
		this.zcjelb = zcjelb;
	}
	public String getZje() {
		return zje;
	}
	public void setZje(String zje) {
		this.zje = zje;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	
}
