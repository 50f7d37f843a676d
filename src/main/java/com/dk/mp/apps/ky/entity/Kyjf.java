/*
 * Holds one research project and its funding figures, all kept as strings: contract total, amount
 * received, amount spent and balance, plus name, type, status, members, dates and a funding
 * summary. It is Serializable so it can travel in an intent extra.
 */
package com.dk.mp.apps.ky.entity;

import java.io.Serializable;

/**
 * 科研项目（经费），作为 Serializable 放在 extra "kyjfmx" 中传递
 */
public class Kyjf implements Serializable {
	/**
	 * A fixed serialVersionUID keeps serialized instances readable as long as the fields stay
	 * compatible.
	 */
	private static final long serialVersionUID = 1L;
	private String id;//ID
	private String name;//项目名称
	private String type;//项目分类
	private String status;//项目状态
	/**
	 * The amounts are strings, so any arithmetic on them, such as comparing received with spent,
	 * needs parsing first.
	 */
	private String htje;//合同总金额
	private String dzje;//到账金额
	private String zcje;//支出金额
	private String members;//项目成员
	private String date;//日期
	private String jfzy;//经费摘要
	/**
	 * A start-to-end span held in one string, unlike date.
	 */
	private String time;//起止时间
	private String jfye;//经费余额

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getHtje() {
		return htje;
	}

	public void setHtje(String htje) {
		this.htje = htje;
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

	public String getMembers() {
		return members;
	}

	public void setMembers(String members) {
		this.members = members;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getJfzy() {
		return jfzy;
	}

	public void setJfzy(String jfzy) {
		this.jfzy = jfzy;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getJfye() {
		return jfye;
	}

	public void setJfye(String jfye) {
		this.jfye = jfye;
	}

}
