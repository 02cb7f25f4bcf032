/*
 * Dialog button listener that starts a download on click. It wraps an AppDownloadRunnable for its
 * AppInfo in a new Thread and hands it to ThreadRunner. The runnable reads this listener's
 * activity back as its context.
 */
package com.zentetec.home.activity.earncenter;

import android.content.DialogInterface;

import com.zentetec.home.model.AppInfo;
import com.zentetec.tools.ThreadRunner;

class DownloadConfirmListener implements DialogInterface.OnClickListener {

	final IntroduceActivity activity;
	private final AppInfo app;

	DownloadConfirmListener(IntroduceActivity activity, AppInfo app) {
		this.activity = activity;
		this.app = app;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		ThreadRunner.execute(new Thread(new AppDownloadRunnable(this, this.app)));
	}
}
