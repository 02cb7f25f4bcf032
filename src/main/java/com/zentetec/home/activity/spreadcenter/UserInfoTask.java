/*
 * Fetches the current user's info off the UI thread for SpreadCenter, showing the loading dialog
 * before the fetch and dismissing it after. On a non-null result it stores the user in AppState
 * and writes the level and counts into SpreadCenter's static views. It then sends message 1 to
 * HomeActivity's main handler. A null result only dismisses the dialog.
 */
package com.zentetec.home.activity.spreadcenter;

import android.os.AsyncTask;

import com.zentetec.HomeActivity;
import com.zentetec.api.ProtocolClient;
import com.zentetec.personal.model.UserInfo;
import com.zentetec.tools.AppState;

class UserInfoTask extends AsyncTask<String, Void, UserInfo> {

    final SpreadCenter center;

    UserInfoTask(SpreadCenter center) {
	this.center = center;
    }

    /**
     * 运行在UI线程中，在调用doInBackground()之前执行
     */
    @Override
    protected void onPreExecute() {
	center.handler.sendEmptyMessage(1);
    }

    /**
     * 后台运行的方法，可以运行非UI线程，可以执行耗时的方法 在onPreExecute() 完成后立即执行
     */
    @Override
    protected UserInfo doInBackground(String... target) {
	return ProtocolClient.getUserInfo();
    }

    /**
     * 运行在ui线程中，在doInBackground()执行完毕后执行
     */
    @Override
    protected void onPostExecute(UserInfo userInfo) {
	// 更新UI
	applyUserInfo(userInfo);
    }
    protected void applyUserInfo(UserInfo userInfo) {
	// Dismissing first means a null result still hides the dialog.
	center.handler.sendEmptyMessage(2);
	if (userInfo != null) {
	    AppState.currentUser = userInfo;
	    if (AppState.currentUser.isVerified()) {
		SpreadCenter.levelText.setText("vip推广");
	    } else {
		SpreadCenter.levelText.setText("普通推广");
	    }

	    SpreadCenter.captainText.setText(AppState.currentUser.getCaptains());
	    SpreadCenter.todayCaptainText.setText(AppState.currentUser.getTodayCaptains());
	    SpreadCenter.armyText.setText(AppState.currentUser.getMembers());
	    SpreadCenter.todayArmyText
		    .setText(AppState.currentUser.getTodayMembers());
	    HomeActivity.mainHandler.sendEmptyMessage(1);
	}
    }
}
