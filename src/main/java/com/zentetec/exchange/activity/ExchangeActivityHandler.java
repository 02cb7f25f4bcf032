/*
 * Main-thread handler for ExchangeActivity: what=1 creates and shows a fresh loading dialog, and
 * what=2 dismisses the one stored in activity.loadingDialog, so a 2 must follow a 1.
 */
package com.zentetec.exchange.activity;

import android.os.Handler;
import android.os.Message;

import com.zentetec.view.LoadingDialog;

class ExchangeActivityHandler extends Handler {
	final ExchangeActivity activity;

	ExchangeActivityHandler(ExchangeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {

		if (msg.what == 1) {
			activity.loadingDialog = LoadingDialog.create(activity);
			activity.loadingDialog.setMessage("正在提交...");
			activity.loadingDialog.show();
		}

		if (msg.what == 2) {
			activity.loadingDialog.dismiss();
		}

	}

}
