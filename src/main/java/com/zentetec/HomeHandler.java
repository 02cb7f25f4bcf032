/*
 * Main-thread handler for the home loading dialog: what 1 sets a fetching message and shows the
 * dialog, and what 2 dismisses it. Any other code is ignored.
 */
package com.zentetec;

import android.os.Handler;
import android.os.Message;

class HomeHandler extends Handler {
	final HomeActivity activity;

	HomeHandler(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {

		if (msg.what == 1) {
			activity.loadingDialog.setMessage("正在获取信息...");
			if (!activity.loadingDialog.isShowing()) {
				// Exceptions from show are swallowed, so a failed show leaves the dialog hidden.
				try {
					activity.loadingDialog.show();
				} catch (Exception e) {
				}
			}
		}
		if (msg.what == 2) {
			if (activity.loadingDialog.isShowing()) {
				activity.loadingDialog.dismiss();
			}
		}
	}
}
