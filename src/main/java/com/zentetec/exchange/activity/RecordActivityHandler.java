/*
 * Main-thread handler for ExchangeRecordActivity: what=1 builds a new loading dialog and shows it,
 * ignoring any exception that show throws, and what=2 dismisses the stored dialog.
 */
package com.zentetec.exchange.activity;

import android.os.Handler;
import android.os.Message;

import com.zentetec.view.LoadingDialog;

class RecordActivityHandler extends Handler {
	final ExchangeRecordActivity activity;

	RecordActivityHandler(ExchangeRecordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {

		if (msg.what == 1) {
			activity.loadingDialog = LoadingDialog.create(activity);
			activity.loadingDialog.setMessage("正在获取信息...");
			if (!activity.loadingDialog.isShowing()) {
				try {
					activity.loadingDialog.show();
				} catch (Exception e) {
				}
			}
		}

		if (msg.what == 2) {
			activity.loadingDialog.dismiss();
		}
	}

}
