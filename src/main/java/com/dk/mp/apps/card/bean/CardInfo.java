package com.dk.mp.apps.card.bean;

/**
 * The campus card summary: its number and balance.
 */
public class CardInfo {
	private String cardNo;
	private String money;

	public String getCardNo() {
		return cardNo;
	}

	public void setCardNo(String cardNo) {
		this.cardNo = cardNo;
	}

	public String getMoney() {
		return money;
	}

	public void setMoney(String money) {
		this.money = money;
	}
}
