/*
 * Finishes TaskCenter when the loading dialog is cancelled; a back press does not come here, since
 * BackKeyListener consumes it and only dismisses.
 */
package com.zentetec.home.activity.moretask;

import android.content.DialogInterface;

/**
 * 该类是"赚取wifi豆"页面中"更多任务"广告等待对话框监听类(对话框取消时结束页面)
 */
class DialogCancelListener implements DialogInterface.OnCancelListener {
	final DialogHandler dialogHandler;

	DialogCancelListener(DialogHandler dialogHandler) {
		this.dialogHandler = dialogHandler;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		dialogHandler.taskCenter.finish();
	}
}
