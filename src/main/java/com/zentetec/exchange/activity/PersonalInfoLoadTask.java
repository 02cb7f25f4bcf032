/*
 * Reloads the user's profile after a successful exchange submit. If a profile comes back, the task
 * replaces AppState.currentUser, updates the coin balance on the exchange screen it reaches
 * through the submit task, and sends message 1 to HomeActivity.mainHandler. The String parameter
 * is passed along but the request does not use it.
 */
package com.zentetec.exchange.activity;

import android.os.AsyncTask;

import com.zentetec.HomeActivity;
import com.zentetec.api.ProtocolClient;
import com.zentetec.personal.model.UserInfo;
import com.zentetec.tools.AppState;

/**
 * 提交兑换后自动同步个人数据
 */
class PersonalInfoLoadTask extends AsyncTask<String, UserInfo, UserInfo> {
	
	final ExchangeSubmitTask submitTask;

	PersonalInfoLoadTask(ExchangeSubmitTask submitTask) {
		this.submitTask = submitTask;
	}

	@Override
	protected UserInfo doInBackground(String... params) {
		return loadPersonalInfo(params);
	}

	@Override
	protected void onPostExecute(UserInfo userInfo) {
		applyPersonalInfo(userInfo);
	}

	protected UserInfo loadPersonalInfo(String... params) {
		return ProtocolClient.getUserInfo();
	}

	protected void applyPersonalInfo(UserInfo userInfo) {
		if (userInfo != null) {
			System.out.println(userInfo.toString());
			AppState.currentUser = userInfo;
			submitTask.activity.balanceView.setText(AppState.currentUser.getACoins() + "");
			HomeActivity.mainHandler.sendEmptyMessage(1);
		}
	}
}
