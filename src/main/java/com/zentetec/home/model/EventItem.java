/*
 * Plain holder of an event's title, content and date. EventAdapter shows the three strings as they
 * are.
 */
package com.zentetec.home.model;

/**
 * 活动中心的一条活动
 */
public class EventItem {

	private String title;// 标题
	private String content;// 内容
	private String date;// 日期

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}
}
