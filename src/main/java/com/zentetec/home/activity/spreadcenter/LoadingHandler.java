/*
 * Drives the spread center's loading dialog from message codes. Message 1 sets the fetching text
 * and shows the dialog if hidden, ignoring any failure to show it. Message 2 dismisses the dialog
 * if it is showing.
 */
package com.zentetec.home.activity.spreadcenter;

import android.os.Handler;
import android.os.Message;

class LoadingHandler extends Handler {

    final SpreadCenter center;

    LoadingHandler(SpreadCenter center) {
	this.center = center;
    }

    @Override
    public void handleMessage(Message msg) {
	if (msg.what == 1) {
	    center.loadingDialog.setMessage("正在获取信息...");
	    if (!center.loadingDialog.isShowing()) {
		try {
		    center.loadingDialog.show();
		} catch (final Exception e) {

		}
	    }
	}
	if (msg.what == 2) {
	    if (center.loadingDialog.isShowing()) {
		center.loadingDialog.dismiss();
	    }
	}
    }
}
