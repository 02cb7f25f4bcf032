/*
 * Finishes the guide page when its exit button is tapped, returning to the page below, such as
 * TaskCenter.
 */
package com.zentetec.home.activity.moretask;

import android.view.View;

/**
 * 该类是"赚取wifi豆"页面中"任务指引"页面点击 "关闭"类
 */
class IntroduceExitListener implements View.OnClickListener {
	final IntroduceActivity activity;

	IntroduceExitListener(IntroduceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.finish();
	}
}
