/*
 * Negative-button handler of the home upgrade dialog: it cancels the dialog and does nothing with
 * the task.
 */
package com.zentetec;

import android.content.DialogInterface;

class HomeLaterListener implements DialogInterface.OnClickListener {

	final HomeVersionCheckTask task;

	HomeLaterListener(HomeVersionCheckTask task) {
		this.task = task;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// 关闭对话框
		dialog.cancel();
	}

}
