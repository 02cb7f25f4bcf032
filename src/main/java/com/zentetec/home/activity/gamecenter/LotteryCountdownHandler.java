/*
 * Runs one countdown tick per message. It shows the lottery's remainingSeconds split into hours,
 * minutes and seconds, then decrements the value. It then either schedules message 0 on
 * refreshHandler one second later or, once the value drops below zero, hides timeLayout and shows
 * waitLayout.
 */
package com.zentetec.home.activity.gamecenter;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class LotteryCountdownHandler extends Handler {
	final LotteryActivity lotteryActivity;

	LotteryCountdownHandler(LotteryActivity lotteryActivity) {
		this.lotteryActivity = lotteryActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		// For example, 3725 seconds shows as 3725/3600 = 1 hour, 3725%3600/60 = 2 minutes and
		// 3725%3600%60 = 5 seconds.
		lotteryActivity.hourText.setText(""
				+ (lotteryActivity.lottery.getRemainingSeconds() / 3600));
		lotteryActivity.minText.setText(""
				+ (lotteryActivity.lottery.getRemainingSeconds() % 3600 / 60));
		lotteryActivity.secText.setText(""
				+ (lotteryActivity.lottery.getRemainingSeconds() % 3600 % 60));
		lotteryActivity.lottery.setRemainingSeconds(lotteryActivity.lottery
				.getRemainingSeconds() - 1);
		// The last value shown is 0. After it is decremented to -1, no further tick is scheduled.
		if (lotteryActivity.lottery.getRemainingSeconds() <= -1) {
			lotteryActivity.timeLayout.setVisibility(View.GONE);
			lotteryActivity.waitLayout.setVisibility(View.VISIBLE);
		} else {
			lotteryActivity.refreshHandler.sendEmptyMessageDelayed(0, 1000);
		}
	}
}
