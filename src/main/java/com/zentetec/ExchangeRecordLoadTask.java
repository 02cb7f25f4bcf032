/*
 * Fetches the exchange-record list off the main thread and opens the record screen with it.
 * onPreExecute posts what=1 to the home activity's uiHandler. doInBackground calls
 * ProtocolClient.getExchangeRecords with the first execute argument. onPostExecute then posts
 * what=2 and starts ExchangeRecordActivity with the list.
 */
package com.zentetec;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Message;

import com.zentetec.api.ProtocolClient;
import com.zentetec.exchange.activity.ExchangeRecordActivity;
import com.zentetec.personal.model.ExchangeRecord;

import java.util.ArrayList;

class ExchangeRecordLoadTask extends AsyncTask<Integer, Void, ArrayList<ExchangeRecord>> {

	final HomeActivity activity;

	ExchangeRecordLoadTask(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	protected ArrayList<ExchangeRecord> doInBackground(Integer... params) {
		return loadExchangeRecords(params);
	}

	@Override
	protected void onPostExecute(ArrayList<ExchangeRecord> records) {
		showExchangeRecords(records);
	}

	@Override
	protected void onPreExecute() {
		Message msg = new Message();
		msg.what = 1;
		activity.uiHandler.sendMessage(msg);
	}

	/**
	 * params[0] must be supplied to execute; with no arguments this line throws
	 * ArrayIndexOutOfBoundsException on the worker thread.
	 */
	protected ArrayList<ExchangeRecord> loadExchangeRecords(Integer... params) {
		ArrayList<ExchangeRecord> records = ProtocolClient
				.getExchangeRecords(params[0]);
		return records;
	}

	/**
	 * Runs on the main thread once the fetch returns. The what=2 message is sent before the new
	 * screen starts, pairing with the what=1 sent in onPreExecute.
	 */
	protected void showExchangeRecords(ArrayList<ExchangeRecord> records) {
		Message msg = new Message();
		msg.what = 2;
		activity.uiHandler.sendMessage(msg);

		Intent intent = new Intent(activity, ExchangeRecordActivity.class);
		// ArrayList goes in as a Serializable extra, so every ExchangeRecord in it must be
		// serializable too.
		intent.putExtra("records", records);
		activity.startActivity(intent);
	}

}
