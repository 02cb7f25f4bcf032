/*
 * Manages SpreadUrl's wait dialog from message numbers. Unlike SpreadQueryHandler, it builds a new
 * LoadingDialog on every message 1 and stores it in activity.dialog.
 */
package com.zentetec.home.activity.spreadcenter;

import android.os.Handler;
import android.os.Message;

import com.zentetec.view.LoadingDialog;

/**
 * 推广链接页面的等待对话框: 1 创建并显示, 2 关闭
 */
class SpreadUrlHandler extends Handler {

	final SpreadUrl activity;

	SpreadUrlHandler(SpreadUrl activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 1) {
			activity.dialog = LoadingDialog.create(activity);
			activity.dialog.setMessage("正在获取推广链接...");
			try {
				activity.dialog.show();
			} catch (final Exception e) {

			}
		}
		if (msg.what == 2) {
			// Message 2 acts on the dialog that message 1 last stored, so a 1 has to come before
			// it.
			if (activity.dialog.isShowing()) {
				activity.dialog.dismiss();
			}
		}
	}
}
