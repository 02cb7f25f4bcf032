/*
 * Plain holder of a member's id, nickname and coin count. FirstLevelAdapter shows the coins as
 * text.
 */
package com.zentetec.home.model;

import java.io.Serializable;

/**
 * 一级下家
 */
public class FirstLevel implements Serializable {

	private String mid;// 下家id
	private String nickname;// 昵称
	private int coins;// 带来的金币

	public String getMid() {
		return mid;
	}

	public void setMid(String mid) {
		this.mid = mid;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public int getCoins() {
		return coins;
	}

	public void setCoins(int coins) {
		this.coins = coins;
	}
}
