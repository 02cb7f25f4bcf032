/*
 * Main-thread handler that drives ChangePwActivity's loading dialog, sent both messages by
 * ChangePwTask: message 1 creates and shows a submitting dialog, and message 2 dismisses it and
 * closes the activity.
 */
package com.zentetec.personal.activity;

import android.os.Handler;
import android.os.Message;

import com.zentetec.view.LoadingDialog;

class ChangePwHandler extends Handler {
	
	private final ChangePwActivity activity;
	ChangePwHandler(ChangePwActivity activity) {
		this.activity = activity;
	}
	
	public void handleMessage(Message msg) {
		if (msg.what == 1) {
			activity.loadingDialog = LoadingDialog.create(activity);
			activity.loadingDialog.setMessage("正在提交...");
			activity.loadingDialog.show();
		}

		if (msg.what == 2) {
			// Relies on message 1 having run first, because only that branch assigns
			// activity.loadingDialog here.
			activity.loadingDialog.dismiss();
			activity.finish();
		}
	}
}
