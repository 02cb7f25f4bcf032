/*
 * The claim request used by LegacyForegroundTaskCheck. Like CoinRewardTask, it sets the -3
 * sentinel before the request and fetches the task status by id. Here the reply is always
 * decrypted, any nonzero err goes to AppState.handleErrorCode, and the toast, the state change and
 * the list removal happen only when the task's state is 2.
 */
package com.zentetec.service;

import android.os.AsyncTask;

import com.zentetec.api.ProtocolClient;
import com.zentetec.home.activity.earncenter.EarnMoneyCenter;
import com.zentetec.home.model.AppInfo;
import com.zentetec.tools.AppState;
import com.zentetec.tools.ProtocolDecryptor;

import org.json.JSONException;
import org.json.JSONObject;

class LegacyRewardSubmitTask extends AsyncTask<String, Void, String> {

	final LegacyForegroundTaskCheck check;
	private final AppInfo task;
	
	LegacyRewardSubmitTask(LegacyForegroundTaskCheck check, AppInfo task) {
		this.check = check;
		this.task = task;
	}

	@Override
	protected String doInBackground(String... params) {
		return requestReward(params);
	}

	@Override
	protected void onPostExecute(String result) {
		onRewardResult(result);
	}

	@Override
	protected void onPreExecute() {
		this.task.setRemainingSeconds(String.valueOf(-3));
		this.task.setFinished(true);
	}

	protected String requestReward(String... params) {
		return ProtocolClient.getTaskStatus(Integer.valueOf(params[0]));
	}

	protected void onRewardResult(String response) {
		String decrypted = ProtocolDecryptor.decrypt(response);

		try {
			JSONObject obj = new JSONObject(decrypted);
			// A nonzero err is reported but doesn't stop the steps below; a missing err key ends
			// in the catch.
			if (obj.getInt("err") != 0) {
				AppState.handleErrorCode(obj.getInt("err"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		// State 2 gates the whole success path. Any other state leaves the task in both lists and
		// shows nothing.
		if (this.task.getState() == 2) {
			try {
				JSONObject obj = new JSONObject(decrypted);
				// The decrypted text is parsed a second time. If coins is missing, the toast is
				// skipped, but the state still becomes 3.
				this.check.poller.service.loadingText = "温馨提示:由于您有效完成软件操作，大幅缩短体验时间，成功获得金币" + obj.getString("coins") + ",可以退出";
				this.check.poller.service.handler.sendEmptyMessage(3);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			
			this.task.setState(3);

			if (EarnMoneyCenter.checkinList != null) {
				EarnMoneyCenter.checkinList.remove(this.task);
				EarnMoneyCenter.checkinAdapter.notifyDataSetChanged();

			}

			if (EarnMoneyCenter.signList != null) {
				EarnMoneyCenter.signList.remove(this.task);
				EarnMoneyCenter.signAdapter.notifyDataSetChanged();
			}
		}
	}
}
