/*
 * Saves profile edits for FixPersonalActivity. The handler's dialog is shown first, then the four
 * strings are sent with AppState.uid to ProtocolClient.updateUserInfo. After that the activity's
 * userTask is started to refetch the profile, and message 2 closes the screen.
 */
package com.zentetec.personal.activity;

import android.os.AsyncTask;
import android.os.Message;

import com.zentetec.api.ProtocolClient;
import com.zentetec.tools.AppState;

/**
 * Needs four strings, sent in order after AppState.uid.
 */
class SavePersonalInfoTask extends AsyncTask<String, Integer, Boolean> {

	private final FixPersonalActivity activity;
	SavePersonalInfoTask(FixPersonalActivity activity) {
		this.activity = activity;
	}
	
	@Override
	protected Boolean doInBackground(String... params) {
		return savePersonalInfo(params);
	}
	
	@Override
	protected void onPostExecute(Boolean result) {
		onPersonalInfoSaved(result);
	}

	protected void onPreExecute() {
		Message msg = new Message();
		msg.what = 1;
		activity.handler.sendMessage(msg);
	}
	
	protected Boolean savePersonalInfo(String[] params) {
		return ProtocolClient.updateUserInfo(AppState.uid,params[0],params[1],params[2],params[3]);
	}

	protected void onPersonalInfoSaved(Boolean result) {
		// The save result is not read; the refetch and the success message follow either way.
		activity.userTask.execute("获取个人数据");
		Message msg = new Message();
		msg.what = 2;
		activity.handler.sendMessage(msg);
	}
}
