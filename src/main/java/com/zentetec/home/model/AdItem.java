/*
 * Plain holder of a task-center entry's type and name, filled through setters.
 */
package com.zentetec.home.model;

/**
 * 任务中心的应用墙/广告条目
 */
public class AdItem {

	private int type;// 类型：决定使用哪个应用墙或广告
	private String name;// 条目名称

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
