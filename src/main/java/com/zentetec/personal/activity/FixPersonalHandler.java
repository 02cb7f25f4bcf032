/*
 * Main-thread handler for FixPersonalActivity: message 1 creates and shows a submitting dialog,
 * and message 2 toasts success, dismisses that dialog and finishes the activity.
 */
package com.zentetec.personal.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.zentetec.view.LoadingDialog;

class FixPersonalHandler extends Handler {
	
	private final FixPersonalActivity activity;
	FixPersonalHandler(FixPersonalActivity activity) {
		this.activity = activity;
	}
	
	public void handleMessage(Message msg) {
		if (msg.what == 1) {
			activity.loadingDialog = LoadingDialog.create(activity);
			activity.loadingDialog.setMessage("正在提交...");
			activity.loadingDialog.show();
		}
		
		if (msg.what == 2) {
			// Message 2 carries no save result, so this success toast appears every time it
			// arrives.
			Toast.makeText(activity, "修改成功", Toast.LENGTH_SHORT).show();
			activity.loadingDialog.dismiss();
			activity.finish();
		}
	}
}
