/*
 * Fetches the device uid off the UI thread during startup and picks the next step. A null result
 * is retried through loadUid while uidRetries lasts; after that the loading view is cancelled and
 * the activity closes. A uid is stored in AppState.uid before checkVersion or loadUserInfo runs,
 * so those steps can read it.
 */
package com.zentetec;

import android.os.AsyncTask;
import android.widget.Toast;

import com.zentetec.tools.AppState;
import com.zentetec.tools.UidFetcher;

class StartUidTask extends AsyncTask<Void, Void, String> {

	final StartActivity activity;

	StartUidTask(StartActivity activity) {
		this.activity = activity;
	}

	@Override
	protected String doInBackground(Void... params) {
		return fetchUid(params);
	}

	@Override
	protected void onPostExecute(String result) {
		onUidFetched(result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

	protected String fetchUid(Void... params) {
		return UidFetcher.fetchUid(activity);
	}

	protected void onUidFetched(String result) {
		/**
		 * 如果获取结果为空,则重新获取,重试次数用完仍失败,则提示错误
		 */
		if (result == null) {
			if (activity.uidRetries > 0) {
				// Counting down before each retry limits the attempts: with uidRetries at 2, the
				// third null result takes the error path.
				activity.uidRetries -= 1;
				activity.loadUid();
			} else {
				if(activity.loadingView!=null){
					activity.loadingView.cancel();
				}
				activity.finish();
				Toast.makeText(activity, "网络异常,请重试..", Toast.LENGTH_SHORT).show();
				
			}
		} else {
			AppState.uid = result;
			if (AppState.genuine) {
				activity.checkVersion();
			} else {

				activity.loadUserInfo();
			}

		}
	}
}
