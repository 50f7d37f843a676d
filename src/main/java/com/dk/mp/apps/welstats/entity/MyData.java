package com.dk.mp.apps.welstats.entity;

/** One statistics row: four table columns, the chart label and value, and the group id. */
public class MyData {
	private String item1;
	private String item2;
	private String item3;
	private String item4;
	private String char_name;
	private String char_radio;
	private String id;

	public String getItem1() {
		return item1;
	}

	public void setItem1(String item1) {
		this.item1 = item1;
	}

	public String getItem2() {
		return item2;
	}

	public void setItem2(String item2) {
		this.item2 = item2;
	}

	public String getItem3() {
		return item3;
	}

	public void setItem3(String item3) {
		this.item3 = item3;
	}

	public String getItem4() {
		return item4;
	}

	public void setItem4(String item4) {
		this.item4 = item4;
	}

	public String getChar_name() {
		return char_name;
	}

	public void setChar_name(String char_name) {
		this.char_name = char_name;
	}

	public String getChar_radio() {
		return char_radio;
	}

	/** The chart value as StringUtils.getDouble computes it, kept as text. */
	public void setChar_radio(double char_radio) {
		this.char_radio = String.valueOf(char_radio);
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}
}
