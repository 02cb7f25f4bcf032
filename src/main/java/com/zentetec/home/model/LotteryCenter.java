/*
 * Holds the current lottery period's state: time left until the draw, usable tickets, the pool,
 * this user's numbers and past awards. A buy result (LotteryTicket) carries a new ticket count and
 * number that the caller must copy in itself.
 */
package com.zentetec.home.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 本期彩票信息
 */
public class LotteryCenter implements Serializable {

	private String period;// 期号
	private int remainingSeconds;// 距开奖秒数
	private int tickets;// 可用彩票数
	private int coins;// 奖池金币
	private int[] myNumbers;// 本期我的号码
	/**
	 * The list AwardAdapterFactory binds. Refilling it in place and notifying the adapter keeps
	 * the award list current.
	 */
	private ArrayList<LotteryAward> awards;// 往期开奖

	public String getPeriod() {
		return period;
	}

	public void setPeriod(String period) {
		this.period = period;
	}

	public int getRemainingSeconds() {
		return remainingSeconds;
	}

	public void setRemainingSeconds(int remainingSeconds) {
		this.remainingSeconds = remainingSeconds;
	}

	public int getTickets() {
		return tickets;
	}

	public void setTickets(int tickets) {
		this.tickets = tickets;
	}

	public int getCoins() {
		return coins;
	}

	public void setCoins(int coins) {
		this.coins = coins;
	}

	public int[] getMyNumbers() {
		return myNumbers;
	}

	public void setMyNumbers(int[] myNumbers) {
		this.myNumbers = myNumbers;
	}

	public ArrayList<LotteryAward> getAwards() {
		return awards;
	}

	public void setAwards(ArrayList<LotteryAward> awards) {
		this.awards = awards;
	}
}
