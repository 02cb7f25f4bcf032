/*
 * On confirmation, reads the package name from the given file and records the app in
 * AppState.finishedApps under that name. It then reads the package name again, this time from the
 * external-storage path built from fileName, and passes that same path to
 * DownloadHelper.installApk.
 */
package com.zentetec.home.activity.earncenter;

import android.content.DialogInterface;
import android.os.Environment;

import com.zentetec.home.model.AppInfo;
import com.zentetec.home.download.DownloadHelper;
import com.zentetec.tools.AppInitializer;
import com.zentetec.tools.AppState;

import java.io.File;

class InstallConfirmListener implements DialogInterface.OnClickListener {

	final IntroduceActivity activity;
	private final AppInfo app;
	private final File file;
	private final String fileName;

	InstallConfirmListener(IntroduceActivity activity, AppInfo app, File file, String fileName) {
		this.activity = activity;
		this.app = app;
		this.file = file;
		this.fileName = fileName;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		this.app.setPackageName(AppInitializer.parseApk(this.activity, this.file.getAbsolutePath()));
		// finishedApps is filled here, under the name taken from file, before the next step
		// overwrites the app's package name with the one parsed from the fileName path.
		AppState.finishedApps.put(this.app.getPackageName(), this.app);
		this.app.setPackageName(AppInitializer.parseApk(this.activity, Environment.getExternalStorageDirectory() + "/51money/" + this.fileName));
		DownloadHelper.installApk(Environment.getExternalStorageDirectory() + "/51money/" + this.fileName);
	}
}
