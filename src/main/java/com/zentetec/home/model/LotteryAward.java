/*
 * Plain holder of one past draw. AwardAdapter shows luckyNumber padded to two digits and coins
 * with a 金币 suffix.
 */
package com.zentetec.home.model;

import java.io.Serializable;

/**
 * 往期开奖记录
 */
public class LotteryAward implements Serializable {

	private String period;// 期号
	private int luckyNumber;// 中奖号码
	private int coins;// 奖池金币

	public String getPeriod() {
		return period;
	}

	public void setPeriod(String period) {
		this.period = period;
	}

	public int getLuckyNumber() {
		return luckyNumber;
	}

	public void setLuckyNumber(int luckyNumber) {
		this.luckyNumber = luckyNumber;
	}

	public int getCoins() {
		return coins;
	}

	public void setCoins(int coins) {
		this.coins = coins;
	}
}
