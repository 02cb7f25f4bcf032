package com.zentetec;

import android.os.AsyncTask;
import android.widget.Toast;

import com.zentetec.api.ProtocolClient;
import com.zentetec.personal.model.UserInfo;
import com.zentetec.tools.AppState;

class StartAppInfoTask extends AsyncTask<String, Void, UserInfo> {

	final StartActivity activity;

	StartAppInfoTask(StartActivity activity) {
		this.activity = activity;
	}

	@Override
	protected UserInfo doInBackground(String... params) {
		return fetchAppInfo(params);
	}

	@Override
	protected void onPostExecute(UserInfo result) {
		onAppInfoFetched(result);
	}

	@Override
	protected void onPreExecute() {
	}

	protected UserInfo fetchAppInfo(String... params) {
		
		return ProtocolClient.getUserInfo();
	}

	protected void onAppInfoFetched(UserInfo result) {
		if(result!=null && result.getMid() != null){
			AppState.userWallet = result;
			activity.uiHandler.sendEmptyMessage(5);
		}else{
			activity.uiHandler.sendEmptyMessage(3);
			if(activity.appInfoRetries > 0){
				activity.appInfoRetries -= 1;
				activity.loadAppInfo();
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
