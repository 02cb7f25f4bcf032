/*
 * Plain holder of one winner's user id, nickname and winning number, kept in LastLottery's winners
 * list.
 */
package com.zentetec.home.model;

import java.io.Serializable;

/**
 * 中奖者
 */
public class LuckyWinner implements Serializable {

	private String id;// 用户id
	private String name;// 昵称
	private int number;// 中奖号码

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getNumber() {
		return number;
	}

	public void setNumber(int number) {
		this.number = number;
	}
}
