/*
 * Dialog click handler that records a finished download and then opens the installer. The package
 * name is parsed from the APK, and the AppInfo is stored in AppState.finishedApps under that name.
 * The install then starts from the 51money folder copy named by fileName. All four values are
 * captured when the dialog is built and are read only when the button is pressed.
 */
package com.zentetec.home.activity.earncenter;

import android.content.DialogInterface;
import android.os.Environment;

import com.zentetec.home.model.AppInfo;
import com.zentetec.home.download.DownloadHelper;
import com.zentetec.tools.AppInitializer;
import com.zentetec.tools.AppState;

import java.io.File;

class InstallFileClickListener implements DialogInterface.OnClickListener {
	
	final IntroduceActivity activity;
	private final AppInfo appInfo;
	private final File sourceFile;
	private final String fileName;
	
	InstallFileClickListener(IntroduceActivity activity,AppInfo appInfo,File sourceFile,String fileName) {
		
		this.activity = activity;
		this.appInfo = appInfo;
		this.sourceFile = sourceFile;
		this.fileName = fileName;
		
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		
		// The package name is read from the source path and the entry stored in
		// AppState.finishedApps, then read again from the file in the download folder.
		appInfo.setPackageName(AppInitializer.parseApk(this.activity, sourceFile.getAbsolutePath()));
		// The map holds this same object, so the setPackageName below also changes the stored entry.
		AppState.finishedApps.put(appInfo.getPackageName(), appInfo);
		// If the two parses return different names, the entry stays keyed by the first name while
		// its packageName field holds the second.
		appInfo.setPackageName(AppInitializer.parseApk(this.activity, Environment.getExternalStorageDirectory() + "/51money/" + fileName));
		// Opens the installer on the file in the download folder, by name.
		DownloadHelper.installApk(Environment.getExternalStorageDirectory() + "/51money/" + fileName);
		
	}

}
