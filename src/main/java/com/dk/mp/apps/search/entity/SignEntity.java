/*
 * Plain record for one row of the sign-in query results returned by HttpUtils.getSearchList. Its
 * fields are set through setters and read by SearchAdapter, with no validation.
 */
package com.dk.mp.apps.search.entity;

/**
 * 签到查询实体
 *
 */
public class SignEntity {

	// 签到状态
	private String status;

	// 签到率
	private String qiandaolv;

	// 课程名称
	private String kcmc;

	// 应到人数
	private int ydrs;

	// 实到人数
	private int sdrs;

	// 班级名称
	private String className;

	// 时间
	private String time;

	private String classRoom;
	// 学生名字
	private String kcr;

	// 假期名字
	private String holidayName;

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getClassRoom() {
		return classRoom;
	}

	public void setClassRoom(String classRoom) {
		this.classRoom = classRoom;
	}

	/**
	 * The adapter subtracts this from getYdrs to get the absence count. Both are ints that default
	 * to 0 when never set.
	 */
	public int getSdrs() {
		return sdrs;
	}

	public void setSdrs(int sdrs) {
		this.sdrs = sdrs;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getQiandaolv() {
		return qiandaolv;
	}

	public void setQiandaolv(String qiandaolv) {
		this.qiandaolv = qiandaolv;
	}

	public String getKcmc() {
		return kcmc;
	}

	public void setKcmc(String kcmc) {
		this.kcmc = kcmc;
	}

	public int getYdrs() {
		return ydrs;
	}

	public void setYdrs(int ydrs) {
		this.ydrs = ydrs;
	}

	public String getClassName() {
		return className;
	}

	public void setClassName(String className) {
		this.className = className;
	}

	/**
	 * When this is null or empty, the adapter shows only the absence count, with nothing appended.
	 */
	public String getKcr() {
		return kcr;
	}

	public void setKcr(String kcr) {
		this.kcr = kcr;
	}

	public String getHolidayName() {
		return holidayName;
	}

	public void setHolidayName(String holidayName) {
		this.holidayName = holidayName;
	}

}
