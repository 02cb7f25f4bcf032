package com.zentetec.home.activity.earncenter;

import android.content.DialogInterface;

import com.zentetec.home.bean.AppInfo;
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
		AppState.finishedApps.put(this.app.getPackageName(), this.app);
		this.app.setPackageName(AppInitializer.parseApk(this.activity, "/sdcard/51money/" + this.fileName));
		AppInitializer.deleteFile(this.activity, "/sdcard/51money/" + this.fileName);
	}
}
