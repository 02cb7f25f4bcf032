/*
 * Fetches the exchange options in the background and opens ExchangeActivity with them. The request
 * is bracketed by what=1 and what=2 messages to the activity's uiHandler, so a loading dialog
 * shows while ProtocolClient.getExchangeList runs.
 */
package com.zentetec;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Message;

import com.zentetec.api.ProtocolClient;
import com.zentetec.exchange.activity.ExchangeActivity;
import com.zentetec.personal.model.ExchangeOption;

import java.util.ArrayList;

/**
 * 异步获取兑换列表信息
 */
class HomeExchangeListTask extends AsyncTask<Void, Void, ArrayList<ExchangeOption>> {

	final HomeActivity activity;

	HomeExchangeListTask(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	protected ArrayList<ExchangeOption> doInBackground(Void... params) {
		return fetchExchangeList(params);
	}

	@Override
	protected void onPostExecute(ArrayList<ExchangeOption> result) {
		onExchangeListFetched(result);
	}

	@Override
	protected void onPreExecute() {
		Message message = new Message();
		message.what = 1;
		activity.uiHandler.sendMessage(message);
	}

	protected ArrayList<ExchangeOption> fetchExchangeList(Void... params) {
		return ProtocolClient.getExchangeList();
	}

	protected void onExchangeListFetched(ArrayList<ExchangeOption> exchangeList) {
		Message message = new Message();
		message.what = 2;
		activity.uiHandler.sendMessage(message);
		// The activity is started even when the fetched list is null, and ExchangeActivity then
		// receives a null "exchanges" extra.
		Intent intent = new Intent(activity, ExchangeActivity.class);
		// An ArrayList binds to the Serializable overload of putExtra, so each ExchangeOption must
		// be serializable for the intent to carry it.
		intent.putExtra("exchanges", exchangeList);
		activity.startActivity(intent);
	}
}
