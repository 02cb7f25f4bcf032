/*
 * A serializable bean for one query row, with two string fields and an int coin count, each read
 * and written only through its own getter and setter.
 */
package com.zentetec.home.model;

import java.io.Serializable;

/**
 * 推广查询的一条记录：一名下家
 */
public class QueryRecord implements Serializable {

	private String mid;// 下家id
	/**
	 * Kept as text as given; nothing here parses or checks its format.
	 */
	private String date;// 加入日期
	private int coins;// 带来的金币

	public String getMid() {
		return mid;
	}

	public void setMid(String mid) {
		this.mid = mid;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public int getCoins() {
		return coins;
	}

	public void setCoins(int coins) {
		this.coins = coins;
	}
}
