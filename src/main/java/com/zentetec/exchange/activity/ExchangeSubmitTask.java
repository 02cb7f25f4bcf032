/*
 * Submits a redeem request off the main thread: params[0] is the encrypted password and params[1]
 * is the exchange id as text, which is parsed back to an int. onPreExecute and showSubmitResult
 * bracket the call with what=1 and what=2 messages to the activity's handler, so the loading
 * dialog opens and then closes whatever the outcome. On success the task sets
 * AppState.exchangeSubmitted and starts PersonalInfoLoadTask to refresh the balance.
 */
package com.zentetec.exchange.activity;

import android.os.AsyncTask;
import android.os.Message;
import android.widget.Toast;

import com.zentetec.api.ProtocolClient;
import com.zentetec.tools.AppState;

class ExchangeSubmitTask extends AsyncTask<String, Void, Boolean> {
	final ExchangeActivity activity;

	ExchangeSubmitTask(ExchangeActivity activity) {
		this.activity = activity;
	}

	@Override
	protected Boolean doInBackground(String... params) {
		return submitExchange(params);
	}

	@Override
	protected void onPostExecute(Boolean result) {
		showSubmitResult(result);
	}

	@Override
	protected void onPreExecute() {
		Message msg = new Message();
		msg.what = 1;
		activity.handler.sendMessage(msg);
	}

	protected Boolean submitExchange(String... params) {
		return ProtocolClient.redeem(Integer.parseInt(params[1]), params[0]);
	}

	protected void showSubmitResult(Boolean result) {	
		if (result) {
			AppState.exchangeSubmitted = true;
			Toast.makeText(activity, "您的兑换订单提交成功，可在兑换记录里查看兑换结果",
					Toast.LENGTH_SHORT).show();
			new PersonalInfoLoadTask(this).execute("获取个人数据");
		}
		Message msg = new Message();
		msg.what = 2;
		activity.handler.sendMessage(msg);
	}
}
