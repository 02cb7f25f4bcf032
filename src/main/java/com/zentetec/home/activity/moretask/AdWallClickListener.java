/*
 * Opens the Miidi offer wall with TaskCenter as context when its row is tapped; addAdWallItem
 * calls AdWall.init before making that row.
 */
package com.zentetec.home.activity.moretask;

import android.view.View;

import net.miidiwall.SDK.AdWall;

/**
 * 该类是"赚取wifi豆"页面中"更多任务"界面应用墙(Miidi)条目点击执行方法类
 */
class AdWallClickListener implements View.OnClickListener {
	final TaskCenter taskCenter;

	AdWallClickListener(TaskCenter taskCenter) {
		this.taskCenter = taskCenter;
	}

	@Override
	public void onClick(View view) {
		AdWall.showAppOffers(taskCenter); // 展示常规offer墙
	}
}
