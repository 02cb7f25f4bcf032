/*
 * Maps the guide checkbox onto AppState.showIntroduce inversely: checked sets it false, so later
 * TaskCenter openings skip the guide, and unchecked sets it true.
 */
package com.zentetec.home.activity.moretask;

import android.widget.CompoundButton;

import com.zentetec.tools.AppState;

/**
 * 该类是"赚取wifi豆"页面中"任务指引"页面点击复选框类
 */
class IntroduceSwitchListener implements CompoundButton.OnCheckedChangeListener {
	final IntroduceActivity activity;

	IntroduceSwitchListener(IntroduceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked)
			AppState.showIntroduce = false;
		else
			AppState.showIntroduce = true;
	}
}
