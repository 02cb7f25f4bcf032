package com.zentetec.home.activity.earncenter;

import android.content.DialogInterface;

import com.zentetec.home.model.AppInfo;
import com.zentetec.tools.AppInitializer;
import com.zentetec.tools.AppState;

import java.io.File;

class ImportFileClickListener implements DialogInterface.OnClickListener {
	
	final IntroduceActivity activity;
	private final AppInfo appInfo;
	private final File sourceFile;
	private final String fileName;
	
	ImportFileClickListener(IntroduceActivity activity,AppInfo appInfo,File sourceFile,String fileName) {
		
		this.activity = activity;
		this.appInfo = appInfo;
		this.sourceFile = sourceFile;
		this.fileName = fileName;
		
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		
		// Info is read from the source path and the entry stored in AppState.apps, then replaced
		// with info for the copy under /sdcard/51money.
		appInfo.setFileInfo(AppInitializer.readFileInfo(this.activity, sourceFile.getAbsolutePath()));
		// The map holds this same object, so the setFileInfo below also changes the stored entry.
		AppState.apps.put(appInfo.getKey(), appInfo);
		appInfo.setFileInfo(AppInitializer.readFileInfo(this.activity, "/sdcard/51money/" + fileName));
		// Opens the copy under /sdcard/51money by name, not sourceFile.
		AppInitializer.openFile(this.activity, "/sdcard/51money/" + fileName);
		
	}

}
