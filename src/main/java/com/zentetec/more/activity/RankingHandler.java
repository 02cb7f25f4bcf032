/*
 * Turns message codes from RankingDownloadTask into UI actions on SelectRankingActivity: 1 shows a
 * loading dialog, 2 dismisses it, 3 and 4 show short toasts.
 */
package com.zentetec.more.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.zentetec.view.LoadingDialog;

class RankingHandler extends Handler {
	final SelectRankingActivity activity;
	RankingHandler(SelectRankingActivity a) {
		activity = a;
	}
	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 1) {
			// A new dialog is created for each code 1 and stored on the activity, so code 2
			// dismisses the latest one.
			activity.loadingDialog = LoadingDialog.create(activity);
			activity.loadingDialog.setMessage("正在获取排行榜数据...");
			if (!activity.loadingDialog.isShowing()) {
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
		if (msg.what == 3) {
			Toast.makeText(activity, "网络连接超时", Toast.LENGTH_SHORT).show();
		}
		if (msg.what == 4) {
			Toast.makeText(activity, "数据异常", Toast.LENGTH_SHORT).show();
		}
	}
}
