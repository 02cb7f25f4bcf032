/*
 * Loads the current user's profile in the background for the home screen. The request is framed by
 * uiHandler messages 1 and 2 around ProtocolClient.getUserInfo, which show and hide the loading
 * dialog. A successful result replaces AppState.currentUser and sends 1 to
 * HomeActivity.mainHandler.
 */
package com.zentetec;

import android.os.AsyncTask;
import android.os.Message;

import com.zentetec.api.ProtocolClient;
import com.zentetec.personal.model.UserInfo;
import com.zentetec.tools.AppState;

/**
 * 获取用户信息
 */
class HomeInfoTask extends AsyncTask<String, Void, UserInfo> {

	final HomeActivity activity;

	HomeInfoTask(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	protected UserInfo doInBackground(String... params) {
		return fetchUserInfo(params);
	}

	@Override
	protected void onPostExecute(UserInfo result) {
		onUserInfoFetched(result);
	}

	@Override
	protected void onPreExecute() {
		Message message = new Message();
		message.what = 1;
		activity.uiHandler.sendMessage(message);
	}

	protected UserInfo fetchUserInfo(String... params) {
		return ProtocolClient.getUserInfo();
	}

	protected void onUserInfoFetched(UserInfo result) {
		Message message = new Message();
		message.what = 2;
		activity.uiHandler.sendMessage(message);
		// Dismissal was already posted, so a null result only skips the update and keeps the old
		// currentUser.
		if(result!=null){
			AppState.currentUser = result;
			HomeActivity.mainHandler.sendEmptyMessage(1);
		}
	}

}
