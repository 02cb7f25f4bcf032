/*
 * Drives LotteryActivity's loading dialog from message codes. Message 1 shows the buying text and
 * message 3 shows the loading text. Message 2 dismisses the dialog if it is showing. A message can
 * carry only one code, so at most one branch runs per message.
 */
package com.zentetec.home.activity.gamecenter;

import android.os.Handler;
import android.os.Message;

class LotteryActivityHandler extends Handler {
	final LotteryActivity lotteryActivity;

	LotteryActivityHandler(LotteryActivity lotteryActivity) {
		this.lotteryActivity = lotteryActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 1) {
			lotteryActivity.loadingDialog.setMessage("正在购买彩票...");
			if (!lotteryActivity.loadingDialog.isShowing()) {
				try {
					lotteryActivity.loadingDialog.show();
				} catch (Exception e) {

				}
			}
		}
		// Unlike message 1, this branch skips the isShowing check, so show is called even when the
		// dialog is already up.
		if (msg.what == 3) {
			lotteryActivity.loadingDialog.setMessage("正在加载信息...");
			try {
				lotteryActivity.loadingDialog.show();
			} catch (Exception e) {

			}
		}
		if (msg.what == 2) {
			if (lotteryActivity.loadingDialog.isShowing()) {
				lotteryActivity.loadingDialog.dismiss();
			}
		}
	}
}
