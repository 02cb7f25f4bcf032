/*
 * Click handler for a wall row that shows another SDK's score wall with the task center activity;
 * nothing is kept between taps.
 */
package com.zentetec.home.activity.moretask;

import android.view.View;

/**
 * 该类是"赚取wifi豆"页面中"更多任务"界面应用墙(ZMAD)条目点击执行方法类
 */
class ZmadScoreClickListener implements View.OnClickListener {
	final TaskCenter taskCenter;

	ZmadScoreClickListener(TaskCenter taskCenter) {
		this.taskCenter = taskCenter;
	}
	
	@Override
	public void onClick(View view) {
		// A new instance is created on every tap, with the activity passed in.
		new com.ZMAD.score.c().a(taskCenter); // 展示积分墙
	}
}
