/*
 * Opens the YouMi offers wall when its row is tapped; addYoumiItem sets the user id, inits
 * AdManager and calls onAppLaunch before making the row.
 */
package com.zentetec.home.activity.moretask;

import android.view.View;

import net.youmi.android.offers.OffersManager;

/**
 * 该类是"赚取wifi豆"页面中"更多任务"界面应用墙(YouMi-Offer)条目点击执行方法类
 */
class OffersClickListener implements View.OnClickListener {
	final TaskCenter taskCenter;

	OffersClickListener(TaskCenter taskCenter) {
		this.taskCenter = taskCenter;
	}

	@Override
	public void onClick(View view) {
		OffersManager.getInstance(taskCenter).showOffersWall(); // 显示OffersWall
	}
}
