/*
 * A one-shot claim for a finished trial task. It marks the task before starting, asks
 * ProtocolClient for the task status by id, and then, on the main thread, decrypts the reply,
 * shows the coin amount through the service handler and removes the task from EarnMoneyCenter's
 * lists. It reaches the service through check.poller.service.
 */
package com.zentetec.service;

import android.os.AsyncTask;

import com.zentetec.api.ProtocolClient;
import com.zentetec.home.activity.earncenter.EarnMoneyCenter;
import com.zentetec.home.model.AppInfo;
import com.zentetec.tools.ProtocolDecryptor;

import org.json.JSONException;
import org.json.JSONObject;

class CoinRewardTask extends AsyncTask<String, Void, String> {

	final ForegroundTaskCheck check;
	private final AppInfo task;
	
	CoinRewardTask(ForegroundTaskCheck check, AppInfo task) {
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
		// onPreExecute runs synchronously inside executeOnExecutor on the calling thread, so the
		// -3 sentinel is set before the request is sent.
		this.task.setRemainingSeconds(String.valueOf(-3));
		this.task.setFinished(true);
	}

	protected String requestReward(String... params) {
		// params[0] must be a decimal task id; Integer.valueOf throws otherwise.
		return ProtocolClient.getTaskStatus(Integer.valueOf(params[0]));
	}
	
	protected void onRewardResult(String response) {
		if (response != null) {
			try {
				String json = ProtocolDecryptor.decrypt(response);
		    	JSONObject obj = new JSONObject(json);
		    	String coins = obj.getString("coins");
		    	this.check.poller.service.loadingText = "温馨提示:由于您有效完成软件操作，大幅缩短体验时间，成功获得金币" + coins + ",可以退出";
		    	this.check.poller.service.handler.sendEmptyMessage(3);
		    	// Message 3 is posted now and again after 2 s, so the toast shows twice in a row.
		    	this.check.poller.service.handler.sendEmptyMessageDelayed(3, 2000);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			// State 3 is set for any non-null reply, even when the JSON couldn't be read.
			this.task.setState(3);
		}
		// Removal also runs for a null response, so a failed claim still drops the task from both
		// lists.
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
