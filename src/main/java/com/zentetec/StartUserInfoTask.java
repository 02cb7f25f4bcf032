/*
 * Loads the current user's info during startup and either hands over or retries. A result counts
 * only when its mid is non-null; it then becomes AppState.currentUser and message 5 goes to
 * uiHandler. Each failed attempt sends message 3 and calls loadUserInfo again while
 * userInfoRetries is above zero.
 */
package com.zentetec;

import android.os.AsyncTask;
import android.widget.Toast;

import com.zentetec.api.ProtocolClient;
import com.zentetec.personal.model.UserInfo;
import com.zentetec.tools.AppState;

class StartUserInfoTask extends AsyncTask<String, Void, UserInfo> {

	final StartActivity activity;

	StartUserInfoTask(StartActivity activity) {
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
	}

	protected UserInfo fetchUserInfo(String... params) {
		
		// The String params are not used; the request takes no arguments from this task.
		return ProtocolClient.getUserInfo();
	}

	protected void onUserInfoFetched(UserInfo result) {
		// A user object with a null mid is handled the same way as a failed fetch.
		if(result!=null && result.getMid() != null){
			AppState.currentUser = result;
			activity.uiHandler.sendEmptyMessage(5);
		}else{
			activity.uiHandler.sendEmptyMessage(3);
			if(activity.userInfoRetries > 0){
				// The counter drops before each retry, so a count of 1 allows one more attempt
				// before the activity closes.
				activity.userInfoRetries -= 1;
				activity.loadUserInfo();
			}else{
				if(activity.loadingView!=null){
					activity.loadingView.cancel();
				}
				activity.finish();
				Toast.makeText(activity, "请检查网络", Toast.LENGTH_SHORT).show();
			}
		}
	}
}
