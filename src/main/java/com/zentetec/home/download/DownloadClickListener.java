/*
 * Handles a press on a row's download button. It warns when the network type is not 1, may put the
 * item into the waiting look, and then acts on the item's state. In state 0 it starts a download,
 * or it handles a file that already exists by installing it (type 3) or reporting it through
 * ReportTask. In state 1 it installs the finished file. New downloads run DownloadRunnable on
 * ThreadRunner and write to a ".temp" file next to the target.
 */
package com.zentetec.home.download;

import android.os.Environment;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.zentetec.R;
import com.zentetec.home.model.AppInfo;
import com.zentetec.tools.AppState;
import com.zentetec.tools.NetworkUtil;
import com.zentetec.tools.ThreadRunner;

import java.io.File;

class DownloadClickListener implements View.OnClickListener {
	final AppListAdapter parent;

	DownloadClickListener(AppListAdapter parent) {
		this.parent = parent;
	}

	public void onClick(View v) {
		AppInfo item = (AppInfo) v.getTag();
		if (NetworkUtil.getNetworkType(DownloadHelper.context) != 1) {
			Toast.makeText(DownloadHelper.context, "建议在WiFi下使用，以免产生高额流量费用", Toast.LENGTH_SHORT)
					.show();
		}
		// This applies only while no download has finished (completedCount 0) and this item is not
		// downloading. The state text is found through the button's parent, so the layout must
		// keep both views under one parent.
		if (AppState.completedCount == 0 && !item.isDownloading()) {
			TextView tv = (TextView) ((View) v.getParent())
					.findViewById(R.id.earnlist_item_state);
			tv.setText("等待中");
			v.setClickable(false);
			item.setWaiting(true);
		}
		switch (item.getState()) {
		case 0:
			if (item.isDownloading()) {
				Toast.makeText(DownloadHelper.context, "请耐心等待", Toast.LENGTH_SHORT)
						.show();
				return;
			}
			String sdCardPath = Environment.getExternalStorageDirectory()
					.getPath();
			// Takes the last "/" segment of the URL; for example ".../files/b.apk" gives "b.apk".
			String fileName = item.getDownloadUrl().split("/")[item.getDownloadUrl().split("/").length - 1];
			File folder = new File(sdCardPath + "/51money");
			if (!folder.exists()) {
				folder.mkdir();
			}
			File file = new File(sdCardPath + "/51money/" + fileName);
			if (file.exists()) {
				if (item.getType() == 3) {
					DownloadHelper.installApk(file.getAbsolutePath());
					return;
				} else {
					new ReportTask(this, file, item).execute(new String[]{item.getId()});
					return;
				}
			}
			File tempFile = new File(sdCardPath + "/51money/" + fileName
					+ ".temp");
			// Removes a partial file left by an earlier attempt so the new download starts from an
			// empty file.
			if (tempFile.exists()) {
				tempFile.delete();
			}
			ThreadRunner.execute(new Thread(new DownloadRunnable(this,
					item, tempFile, file, sdCardPath, fileName)));
			return;
		case 1:
			// Needs an entry for this id in AppState.appsById; DownloadTask adds one when it sets
			// state 1.
			DownloadHelper.installApk(AppState.appsById.get(
					item.getId()).getFilePath());
			return;
		default:
			return;
		}
	}
}
