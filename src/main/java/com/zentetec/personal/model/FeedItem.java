/*
 * A serializable holder for one feed entry whose fields, money and date included, are kept as
 * unparsed strings. IncomeRecord carries a list of these in its records field.
 */
package com.zentetec.personal.model;

import java.io.Serializable;

public class FeedItem implements Serializable {

	private String name;
	private String member;
	private String date;
	private String money;

	public String getMember() {
		return member;
	}

	public void setMember(String member) {
		this.member = member;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getMoney() {
		return money;
	}

	public void setMoney(String money) {
		this.money = money;
	}

}
