/*
 * Checks for a different app version from the home screen and asks whether to upgrade.
 * doInBackground calls ProtocolClient.checkVersion with activity.hostActivity. onPostExecute runs
 * on the main thread and compares the result's title with AppState.versionName.
 */
package com.zentetec;

import android.app.AlertDialog;
import android.os.AsyncTask;
import android.widget.Toast;

import com.zentetec.api.ProtocolClient;
import com.zentetec.personal.model.VersionInfo;
import com.zentetec.tools.AppState;

/**
 * 版本检查
 */
class HomeVersionCheckTask extends AsyncTask<Void, Void, VersionInfo> {

	final HomeActivity activity;

	HomeVersionCheckTask(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	protected VersionInfo doInBackground(Void... params) {
		return fetchVersion(params);
	}

	@Override
	protected void onPostExecute(VersionInfo result) {
		showUpgradeDialog(result);
	}
	protected VersionInfo fetchVersion(Void... params) {

		return ProtocolClient.checkVersion(activity.hostActivity);
	}

	protected void showUpgradeDialog(final VersionInfo result) {
		// A null result ends silently, with neither dialog nor toast.
		if (result != null) {
			// compareTo is used only for equality: a title of "1.2" against a versionName of "1.3"
			// still opens the upgrade dialog, while "1.3" against "1.3" shows the up-to-date
			// toast.
			if (result.getTitle().compareTo(AppState.versionName) != 0) {

				new AlertDialog.Builder(activity)
						.setTitle("版本更新,当前版本:V" + AppState.versionName)
						.setMessage(result.getContent())
						.setPositiveButton(
								"立刻升级",
								new HomeUpgradeListener(this, result))
						.setNegativeButton("稍后升级", new HomeLaterListener(this))
						.create().show();
			} else {
				Toast.makeText(activity,"您使用的版本是V"+AppState.versionName+",为最新版本", Toast.LENGTH_SHORT).show();
			}
		}

	}
}
