/*
 * Handles keys on the ad loading dialog: back dismisses the dialog if it is showing, or else
 * finishes TaskCenter. Returning true for back stops the dialog's own cancel handling from
 * running, and other keys return false.
 */
package com.zentetec.home.activity.moretask;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * 该类是"赚取wifi豆"页面中"更多任务"广告等待对话框监听类(返回键关闭对话框,对话框未显示时结束页面)
 */
class BackKeyListener implements DialogInterface.OnKeyListener {
	final DialogHandler dialogHandler;
	
	BackKeyListener(DialogHandler dialogHandler) {
		this.dialogHandler=dialogHandler;
	}

	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		boolean hasHandled = false;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			hasHandled = true;
			if (dialogHandler.taskCenter.loadingDialog != null
					&& dialogHandler.taskCenter.loadingDialog.isShowing()) { //首先确保对话框已显示
				dialogHandler.taskCenter.loadingDialog.dismiss();
			}else{
				dialogHandler.taskCenter.finish();
			}
		}
		return hasHandled;
	}
}
