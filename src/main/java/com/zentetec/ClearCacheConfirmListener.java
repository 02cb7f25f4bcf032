/*
 * Confirm handler for the clear-cache dialog that deletes each entry directly inside the 51money
 * folder on external storage.
 */
package com.zentetec;

import android.content.DialogInterface;
import android.os.Environment;

import java.io.File;

/**
 * 清除缓存的"是"：删除下载目录中的所有下载包
 */
class ClearCacheConfirmListener implements DialogInterface.OnClickListener {
	final HomeActivity activity;

	ClearCacheConfirmListener(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		File folder = new File(Environment.getExternalStorageDirectory() + "/51money");
		// listFiles returns null when the folder is missing or unreadable, and the null check then
		// makes the click do nothing.
		File[] files = folder.listFiles();
		if (files != null) {
			for (File file : files) {
				file.delete();
			}
		}
	}
}
