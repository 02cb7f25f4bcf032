/*
 * Positive-button handler of the home upgrade dialog that starts downloading the new package.
 */
package com.zentetec;

import android.content.DialogInterface;

import com.zentetec.personal.model.VersionInfo;
import com.zentetec.tools.ApkDownloadTask;

class HomeUpgradeListener implements DialogInterface.OnClickListener {

	final HomeVersionCheckTask task;
	private final VersionInfo result;

	HomeUpgradeListener(HomeVersionCheckTask task, VersionInfo result) {
		this.task = task;
		this.result = result;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// 下載新版本
		task.activity.downloader = new ApkDownloadTask(task.activity,result);
		// The task is stored in activity.downloader before it runs. It gets the VersionInfo
		// through its constructor and that info's URL as its execute argument.
		task.activity.downloader.execute(result.getUrl());
	}

}
