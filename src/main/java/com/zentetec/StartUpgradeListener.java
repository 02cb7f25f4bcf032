/*
 * Positive-button handler of the startup upgrade dialog that downloads the new package. The
 * ApkDownloadTask is built with the StartActivity, which implements
 * ApkDownloadTask.DownloadListener for progress and the result.
 */
package com.zentetec;

import android.content.DialogInterface;

import com.zentetec.personal.model.VersionInfo;
import com.zentetec.tools.ApkDownloadTask;

class StartUpgradeListener implements DialogInterface.OnClickListener {

	final StartVersionCheckTask task;
	private final VersionInfo result;

	StartUpgradeListener(StartVersionCheckTask task, VersionInfo result) {
		this.task = task;
		this.result = result;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// 下載新版本
		task.activity.downloadTask = new ApkDownloadTask(task.activity,result);
		// The VersionInfo's URL is the download source, and the task is kept in
		// activity.downloadTask.
		task.activity.downloadTask.execute(result.getUrl());
	}

}
