/*
 * Second step of LotteryActivity's refresh, started by LotteryInfoTask once it has stored the
 * lottery center. It fetches the last lottery in the background and sends message 2 to dismiss the
 * dialog. On success it stores the result, redraws the info views, and refills awards from the
 * lottery center before notifying the static adapter.
 */
package com.zentetec.home.activity.gamecenter;

import android.os.AsyncTask;
import android.os.Message;

import com.zentetec.api.ProtocolClient;
import com.zentetec.home.model.LastLottery;

class LotteryDetailsTask extends AsyncTask<Void, Void, LastLottery> {
	final LotteryInfoTask fetchTask;

	LotteryDetailsTask(LotteryInfoTask fetchTask) {
		this.fetchTask = fetchTask;
	}

	@Override
	protected void onPreExecute() {
		// Sends message 3 again; the handler shows the dialog with the loading text whether or not
		// it is already visible.
		fetchTask.lotteryActivity.updateHandler.sendEmptyMessage(3);
	}

	@Override
	protected LastLottery doInBackground(Void... params) {
		return ProtocolClient.getLastLottery();
	}

	@Override
	protected void onPostExecute(LastLottery lotteryDetails) {
		Message msg = new Message();
		msg.what = 2;
		fetchTask.lotteryActivity.updateHandler.sendMessage(msg);
		if (lotteryDetails != null) {
			fetchTask.lotteryActivity.lastLottery = lotteryDetails;
			fetchTask.lotteryActivity.showLotteryInfo();
			fetchTask.lotteryActivity.showLastLottery();
			// awards is refilled from lottery, which LotteryInfoTask set earlier, not from the
			// lotteryDetails just fetched.
			fetchTask.lotteryActivity.awards.clear();
			fetchTask.lotteryActivity.awards.addAll(fetchTask.lotteryActivity.lottery
					.getAwards());
			LotteryActivity.awardAdapter.notifyDataSetChanged();
		}
	}
}
