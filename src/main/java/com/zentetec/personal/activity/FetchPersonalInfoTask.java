/*
 * Fetches the current user's profile on a background thread through ProtocolClient.getUserInfo and
 * ignores the params it is given. On a non-null result it prints the profile, stores it in
 * AppState.currentUser and sends message 1 to HomeActivity.mainHandler. The FixPersonalActivity it
 * holds is not used by any of its steps.
 */
package com.zentetec.personal.activity;

import android.os.AsyncTask;

import com.zentetec.HomeActivity;
import com.zentetec.personal.model.UserInfo;
import com.zentetec.api.ProtocolClient;
import com.zentetec.tools.AppState;

class FetchPersonalInfoTask extends AsyncTask<String, Integer, UserInfo> {

	private final FixPersonalActivity activity;
	FetchPersonalInfoTask(FixPersonalActivity activity) {
		this.activity = activity;
	}
	
	@Override
	protected UserInfo doInBackground(String... params) {
		return loadPersonalInfo(params);
	}
	
	@Override
	protected void onPostExecute(UserInfo result) {
		onPersonalInfoLoaded(result);
	}

	protected UserInfo loadPersonalInfo(String[] params) {
		return ProtocolClient.getUserInfo();
	}
	
	protected void onPersonalInfoLoaded(UserInfo result) {
		// A null result leaves AppState.currentUser unchanged and notifies no one.
		if(result != null){
			System.out.println(result.toString());
			AppState.currentUser = result;
			// Sent only after currentUser is assigned, so a receiver that reads AppState sees the
			// new profile.
			HomeActivity.mainHandler.sendEmptyMessage(1);
		}
	}
}
