/*
 * Shows and hides SpreadQuery's loadingDialog from message numbers. Other values are ignored, and
 * an exception from show() is swallowed.
 */
package com.zentetec.home.activity.spreadcenter;

import android.os.Handler;
import android.os.Message;

/**
 * 查询记录页面的等待对话框: 1 显示, 2 关闭
 */
class SpreadQueryHandler extends Handler {

	final SpreadQuery activity;

	SpreadQueryHandler(SpreadQuery activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 1) {
			activity.loadingDialog.setMessage("正在获取信息...");
			// The isShowing check prevents a second show when two requests start close together.
			if (!activity.loadingDialog.isShowing()) {
				try {
					activity.loadingDialog.show();
				} catch (final Exception e) {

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
