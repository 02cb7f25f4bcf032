/*
 * Callbacks from a screen ad SDK for a single ad type. Only a() uploads a reward, using adType.
 * a(String) shows a failure toast and prints the message, c() only prints, and b() does nothing.
 */
package com.zentetec.home.activity.moretask;

import android.widget.Toast;

/**
 * 该类是调用guomob SDK广告时监听类
 */
class ScreenAdLoadListener implements com.guomob.screen.b_2 {
	final TaskCenter taskCenter;
	private final Integer adType;

	ScreenAdLoadListener(TaskCenter taskCenter, Integer adType) {
		this.taskCenter = taskCenter;
		this.adType = adType;
	}

	@Override
	public void c() {
		System.out.println("网络异常");
	}

	/**
	 * This is the success callback and the only one here that uploads a reward; the others only
	 * log or show a toast.
	 */
	@Override
	public void a() {
		// 广告加载正常,上传广告奖励
		taskCenter.uploadAdReward(adType);
		System.out.println("加载正常");
	}

	@Override
	public void a(String message) {
		Toast.makeText(taskCenter, "广告加载失败 ..", Toast.LENGTH_SHORT).show();
		System.out.println("加载错误:" + message);
	}

	@Override
	public void b() {

	}
}
