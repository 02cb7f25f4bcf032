/*
 * Holds one leaderboard's rows together with its footer text and its description text. items can
 * be null until set.
 */
package com.zentetec.home.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 排行榜文件内容
 */
public class RankResult implements Serializable {

	private ArrayList<RankItem> items;
	private String footer;// 列表底部文字
	private String content;// 周/月排行榜说明

	public ArrayList<RankItem> getItems() {
		return items;
	}

	public void setItems(ArrayList<RankItem> items) {
		this.items = items;
	}

	public String getFooter() {
		return footer;
	}

	public void setFooter(String footer) {
		this.footer = footer;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
