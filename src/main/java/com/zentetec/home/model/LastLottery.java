/*
 * Holds the result of the previous draw for this user: the period, the numbers bought, the drawn
 * number, the pool, whether the user won and the list of winners. It is Serializable, and so is
 * LuckyWinner, so the whole result can be passed between screens as one object.
 */
package com.zentetec.home.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 上期开奖信息
 */
public class LastLottery implements Serializable {

	private String period;// 期号
	/**
	 * Several numbers are possible per period. The getter returns this same array, not a copy.
	 */
	private int[] boughtNumbers;// 我购买的号码
	private int luckyNumber;// 中奖号码
	private int coins;// 奖池金币
	private boolean winner;// 是否中奖
	/**
	 * Can be null until it is set. The getter hands out the stored list itself.
	 */
	private ArrayList<LuckyWinner> winners;// 中奖者名单

	public String getPeriod() {
		return period;
	}

	public void setPeriod(String period) {
		this.period = period;
	}

	public int[] getBoughtNumbers() {
		return boughtNumbers;
	}

	public void setBoughtNumbers(int[] boughtNumbers) {
		this.boughtNumbers = boughtNumbers;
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

	public boolean isWinner() {
		return winner;
	}

	public void setWinner(boolean winner) {
		this.winner = winner;
	}

	public ArrayList<LuckyWinner> getWinners() {
		return winners;
	}

	public void setWinners(ArrayList<LuckyWinner> winners) {
		this.winners = winners;
	}
}
