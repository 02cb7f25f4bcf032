/*
 * When the full-screen ad row is tapped, calls screenAd.a() if screenAd.d() returns true, or else
 * screenAd.a(false); screenAd is read from TaskCenter at click time.
 */
package com.zentetec.home.activity.moretask;

import android.view.View;

/**
 * 该类是"赚取wifi豆"页面中"更多任务"界面全屏广告(guomob)条目点击执行方法类
 */
class ScreenAdClickListener implements View.OnClickListener {
	final TaskCenter taskCenter;

	ScreenAdClickListener(TaskCenter taskCenter) {
		this.taskCenter = taskCenter;
	}

	@Override
	public void onClick(View view) {
		// 判断插屏是否可以显示
		if (taskCenter.screenAd.d()) {
			taskCenter.screenAd.a(); // 展示插屏
		} else {
			taskCenter.screenAd.a(false);
		}
	}
}
