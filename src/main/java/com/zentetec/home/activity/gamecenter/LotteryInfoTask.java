/*
 * First step of LotteryActivity's refresh. It sends message 3 to show the loading dialog and
 * fetches the lottery center in the background. On success it stores the center in the activity's
 * lottery field and starts LotteryDetailsTask.
 */
package com.zentetec.home.activity.gamecenter;

import android.os.AsyncTask;
import android.os.Message;

import com.zentetec.api.ProtocolClient;
import com.zentetec.home.model.LotteryCenter;

class LotteryInfoTask extends AsyncTask<Void, Void, LotteryCenter> {
	final LotteryActivity lotteryActivity;

	LotteryInfoTask(LotteryActivity lotteryActivity) {
		this.lotteryActivity = lotteryActivity;
	}

	@Override
	protected void onPreExecute() {
		Message msg = new Message();
		msg.what = 3;
		lotteryActivity.updateHandler.sendMessage(msg);
	}

	@Override
	protected LotteryCenter doInBackground(Void... params) {
		return ProtocolClient.getLotteryCenter();
	}

	@Override
	protected void onPostExecute(LotteryCenter lotteryCenter) {
		// lottery must be set before LotteryDetailsTask runs, because that task's completion reads
		// lottery's awards. On null, the dialog is dismissed and nothing else changes.
		if (lotteryCenter != null) {
			lotteryActivity.lottery = lotteryCenter;
			new LotteryDetailsTask(this).execute();
		} else {
			Message msg = new Message();
			msg.what = 2;
			lotteryActivity.updateHandler.sendMessage(msg);
		}
	}
}
