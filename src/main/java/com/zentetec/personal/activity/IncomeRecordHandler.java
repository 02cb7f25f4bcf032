/*
 * Shows a fetching-information dialog on message 1 and dismisses it on message 2, for the income
 * record tasks that post these around their loads.
 */
package com.zentetec.personal.activity;

import android.os.Handler;
import android.os.Message;

import com.zentetec.view.LoadingDialog;

class IncomeRecordHandler extends Handler {
	
	private final IncomeRecordActivity activity;
	IncomeRecordHandler(IncomeRecordActivity activity) {
		this.activity = activity;
	}
	
	public void handleMessage(Message msg) {
		if (msg.what == 1) {
			activity.loadingDialog = LoadingDialog.create(activity);
			activity.loadingDialog.setMessage("正在获取信息...");
			activity.loadingDialog.show();
		}

		if (msg.what == 2) {
			 // Needs message 1 to have run first, since that branch is what assigns loadingDialog
			 // here.
			 activity.loadingDialog.dismiss();
		}
	}
}
