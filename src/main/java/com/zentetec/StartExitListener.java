/*
 * Negative-button handler of the startup upgrade dialog: it cancels the dialog and finishes the
 * launch activity, which ends startup.
 */
package com.zentetec;

import android.content.DialogInterface;

class StartExitListener implements DialogInterface.OnClickListener{
	final StartVersionCheckTask task;
	StartExitListener(StartVersionCheckTask task) {
		this.task = task;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
		task.activity.finish();
		
	}

}
