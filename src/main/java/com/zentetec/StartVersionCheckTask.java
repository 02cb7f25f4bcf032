/*
 * Checks the server version during startup and decides whether startup may continue. onPostExecute
 * runs on the main thread, so the dialog and toast are built there. A matching title calls the
 * activity's loadUserInfo to continue loading.
 */
package com.zentetec;

import android.app.AlertDialog;
import android.os.AsyncTask;
import android.widget.Toast;

import com.zentetec.api.ProtocolClient;
import com.zentetec.personal.model.VersionInfo;
import com.zentetec.tools.AppState;

/**
 * 版本获取与检查
 */
class StartVersionCheckTask extends AsyncTask<String, Void, VersionInfo> {

	final StartActivity activity;

	StartVersionCheckTask(StartActivity activity) {
		this.activity = activity;
	}

	@Override
	protected VersionInfo doInBackground(String... bundle) {
		return fetchVersion(bundle);
	}

	@Override
	protected void onPostExecute(VersionInfo result) {
		showUpdateDialog(result);
	}

	protected VersionInfo fetchVersion(String... bundle) {

		// Passes the static StartActivity.instance, the most recently created launch activity,
		// rather than the activity field.
		return ProtocolClient.checkVersion(StartActivity.instance);
	}

	protected void showUpdateDialog(final VersionInfo result) {
		if(result != null) {
		
			// compareTo is used only for equality, so any different title, older or newer, opens
			// the upgrade-or-exit dialog.
			if (result.getTitle().compareTo(AppState.versionName) != 0) {
	
				new AlertDialog.Builder(activity)
						.setTitle("版本更新,当前版本V" + AppState.versionName)
						.setMessage(result.getContent())
						.setPositiveButton("立刻升级",
								new StartUpgradeListener(this, result))
						.setNegativeButton("退出"
								, new StartExitListener(this))
						.create()
						.show();
			} else {
				//版本一致，获取用户信息
				activity.loadUserInfo();
			}
		
		}else {
			
			// A null result, such as from a failed request, shows a network toast and closes the
			// launch screen, so startup stops here.
			Toast.makeText(activity, "网络异常", Toast.LENGTH_SHORT).show();
			activity.finish();
		}
		
	}
}
