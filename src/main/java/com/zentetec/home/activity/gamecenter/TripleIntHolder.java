/*
 * Serializable holder of three ints with plain getters and setters; each field starts at 0, and
 * the class neither checks nor links their values.
 */
package com.zentetec.home.activity.gamecenter;

import java.io.Serializable;

public class TripleIntHolder implements Serializable {
	
	private int first;
	private int second;
	private int third;
	
	public int getFirst() {
		return first;
	}
	public void setFirst(int first) {
		this.first = first;
	}
	public int getSecond() {
		return second;
	}
	public void setSecond(int second) {
		this.second = second;
	}
	public int getThird() {
		return third;
	}
	public void setThird(int third) {
		this.third = third;
	}

	
}
