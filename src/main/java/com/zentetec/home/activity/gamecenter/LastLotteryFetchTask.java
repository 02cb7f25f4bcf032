/*
 * Second step of GameCenter's launch chain, started by LotteryFetchTask after it has put the
 * lottery center into launchIntent. It fetches the last lottery in the background, always sends
 * message 2 to hide the dialog, and then launches launchIntent with the result added under
 * "lastlottery".
 */
package com.zentetec.home.activity.gamecenter;

import android.os.AsyncTask;
import android.os.Message;

import com.zentetec.api.ProtocolClient;
import com.zentetec.home.model.LastLottery;

class LastLotteryFetchTask extends AsyncTask<Void, Void, LastLottery> {
	final LotteryFetchTask lotteryTask;

	LastLotteryFetchTask(LotteryFetchTask lotteryTask) {
		this.lotteryTask = lotteryTask;
	}

	@Override
	protected LastLottery doInBackground(Void... params) {
		return ProtocolClient.getLastLottery();
	}

	@Override
	protected void onPostExecute(LastLottery lastLottery) {
		Message msg = new Message();
		msg.what = 2;
		lotteryTask.gameCenter.handler.sendMessage(msg);
		// On a null result the dialog is still dismissed but nothing is started, so the user stays
		// on GameCenter.
		if (lastLottery != null) {
			lotteryTask.gameCenter.launchIntent
					.putExtra("lastlottery", lastLottery);
			lotteryTask.gameCenter.startActivity(lotteryTask.gameCenter.launchIntent);
		}

	}
}
