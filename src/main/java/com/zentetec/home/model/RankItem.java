/*
 * Plain holder of one leaderboard row. coins and person are Strings and may be null depending on
 * which board the row belongs to.
 */
package com.zentetec.home.model;

import java.io.Serializable;

/**
 * 排行榜的一行
 */
public class RankItem implements Serializable {

	private String code;// 邀请码
	private String name;// 昵称
	/**
	 * Null on boards other than the earning board, so read it with a null check.
	 */
	private String coins;// 金币（赚钱排行榜），其它排行榜为null
	private String person;// 推广人数（推广排行榜）

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getCoins() {
		return coins;
	}

	public void setCoins(String coins) {
		this.coins = coins;
	}

	public String getPerson() {
		return person;
	}

	public void setPerson(String person) {
		this.person = person;
	}
}
