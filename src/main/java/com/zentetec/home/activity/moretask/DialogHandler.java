/*
 * Drives the loading dialog and toasts on TaskCenter from message codes: 1 creates the dialog,
 * wires BackKeyListener and DialogCancelListener, and shows it; 2 dismisses it; 3 dismisses it and
 * toasts a load failure; 4 shows a long reminder toast at the bottom.
 */
package com.zentetec.home.activity.moretask;

import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.widget.Toast;

import com.zentetec.view.LoadingDialog;

/**
 * 该类是"赚取wifi豆"页面中"更多任务"显示任务相关对话框消息处理类
 */
class DialogHandler extends Handler {
	final TaskCenter taskCenter;

	DialogHandler(TaskCenter taskCenter) {
		this.taskCenter = taskCenter;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 1) { // 显示获取广告信息的等待对话框
			taskCenter.loadingDialog = LoadingDialog.create(taskCenter);
			taskCenter.loadingDialog.setOnKeyListener(new BackKeyListener(this));
			taskCenter.loadingDialog.setOnCancelListener(new DialogCancelListener(this));
			taskCenter.loadingDialog.setMessage("正在获取广告信息...");
			taskCenter.loadingDialog.show();
		}

		// Codes 2 and 3 use loadingDialog without a null check, so they need code 1 to have run
		// first.
		if (msg.what == 2) { // 关闭对话框
			taskCenter.loadingDialog.dismiss();
		}

		if (msg.what == 3) {
			taskCenter.loadingDialog.dismiss();
			Toast.makeText(taskCenter, "广告加载失败,请重试.", Toast.LENGTH_SHORT).show();
		}
		// Code 4 is the reminder that AdRewardTask posts 3.5 s after its first toast.
		if (msg.what == 4) {
			Toast tips = Toast.makeText(taskCenter, "请点击广告,确保顺利获取金币.", Toast.LENGTH_LONG);
			tips.setGravity(Gravity.BOTTOM, 0, 0);
			tips.show();
		}
	}
}
