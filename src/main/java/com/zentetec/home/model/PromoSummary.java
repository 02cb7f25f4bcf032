/*
 * Holds spread-query totals and two record lists. Nothing here ties the counters to the list
 * lengths, so a count may differ from the size of its list. Each list can back a QueryAdapter
 * through ListAdapters.createQueryAdapter.
 */
package com.zentetec.home.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 推广查询汇总
 */
public class PromoSummary implements Serializable {

	/**
	 * visibleTotal, visibleToday, total and today are plain int counters with no derived logic.
	 * They default to 0 when unset.
	 */
	private int visibleTotal;
	private int visibleToday;
	private int total;
	private int today;
	private ArrayList<QueryRecord> todayRecords;// 今日记录
	private ArrayList<QueryRecord> totalRecords;// 累计记录

	public int getVisibleTotal() {
		return visibleTotal;
	}

	public void setVisibleTotal(int visibleTotal) {
		this.visibleTotal = visibleTotal;
	}

	public int getVisibleToday() {
		return visibleToday;
	}

	public void setVisibleToday(int visibleToday) {
		this.visibleToday = visibleToday;
	}

	public int getTotal() {
		return total;
	}

	public void setTotal(int total) {
		this.total = total;
	}

	public int getToday() {
		return today;
	}

	public void setToday(int today) {
		this.today = today;
	}

	public ArrayList<QueryRecord> getTodayRecords() {
		return todayRecords;
	}

	public void setTodayRecords(ArrayList<QueryRecord> todayRecords) {
		this.todayRecords = todayRecords;
	}

	public ArrayList<QueryRecord> getTotalRecords() {
		return totalRecords;
	}

	public void setTotalRecords(ArrayList<QueryRecord> totalRecords) {
		this.totalRecords = totalRecords;
	}
}
