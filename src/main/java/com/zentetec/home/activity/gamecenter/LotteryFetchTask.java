/*
 * First step of GameCenter's launch chain. It sends message 1 to show the fetching dialog and
 * loads the lottery center in the background. It stores the result in launchIntent as "lottery",
 * then hands off to LastLotteryFetchTask, which finishes the chain.
 */
package com.zentetec.home.activity.gamecenter;

import android.os.AsyncTask;
import android.os.Message;

import com.zentetec.api.ProtocolClient;
import com.zentetec.home.model.LotteryCenter;

class LotteryFetchTask extends AsyncTask<Void, Void, LotteryCenter> {
final GameCenter gameCenter;

LotteryFetchTask(GameCenter gameCenter) {
	this.gameCenter = gameCenter;
}

@Override
protected void onPreExecute() {
	Message msg = new Message();
	msg.what = 1;
	gameCenter.handler.sendMessage(msg);
}

@Override
protected LotteryCenter doInBackground(Void... params) {
	return ProtocolClient.getLotteryCenter();
}

@Override
protected void onPostExecute(LotteryCenter lotteryCenter) {
	// On success the dialog is left up because LastLotteryFetchTask dismisses it. Only the failure
	// path sends message 2 here.
	if (lotteryCenter != null) {
		gameCenter.launchIntent.putExtra("lottery", lotteryCenter);
		new LastLotteryFetchTask(this).execute();
	} else {
		Message msg = new Message();
		msg.what = 2;
		gameCenter.handler.sendMessage(msg);
	}
}
}
