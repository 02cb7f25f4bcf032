/*
 * Changes the password off the main thread. onPreExecute asks the activity's handler to show the
 * dialog, and doInBackground passes params[0] and params[1] to ProtocolClient.changePassword.
 * onPostExecute then sends message 2, which dismisses the dialog and finishes the activity, before
 * the outcome is toasted.
 */
package com.zentetec.personal.activity;

import android.os.AsyncTask;
import android.widget.Toast;

import com.zentetec.api.ProtocolClient;

class ChangePwTask extends AsyncTask<String, Integer, Boolean> {

	private final ChangePwActivity activity;
	ChangePwTask(ChangePwActivity activity) {
		this.activity = activity;
	}
	
	@Override
	protected Boolean doInBackground(String... params) {
		return changePassword(params);
	}
	
	@Override
	protected void onPostExecute(Boolean result) {
		showResult(result);
	}
	
	protected void onPreExecute() {
		activity.handler.sendEmptyMessage(1);
	}
	
	protected Boolean changePassword(String[] params) {
		
		return ProtocolClient.changePassword(params[0], params[1]);
	}
	
	protected void showResult(Boolean result) {
		
		activity.handler.sendEmptyMessage(2);
		
		// The only two outcomes are success and the wrong-old-password toast, so every false
		// result shows the second, whatever made the call fail.
		if (result){
			Toast.makeText(activity, "修改成功", Toast.LENGTH_SHORT).show();
		}
		else
			Toast.makeText(activity, "旧密码输入错误", Toast.LENGTH_SHORT).show();
	}
}
