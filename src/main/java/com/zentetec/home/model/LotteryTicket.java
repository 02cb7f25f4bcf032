/*
 * Plain holder of one purchase result: tickets left and the number just bought.
 */
package com.zentetec.home.model;

/**
 * 购买彩票的结果
 */
public class LotteryTicket {

	private int tickets;// 剩余彩票数
	private int number;// 本次购买的号码

	public int getTickets() {
		return tickets;
	}

	public void setTickets(int tickets) {
		this.tickets = tickets;
	}

	public int getNumber() {
		return number;
	}

	public void setNumber(int number) {
		this.number = number;
	}
}
