/*
 * Loads an iOS income record off the UI thread and opens the income record screen with it.
 * onPreExecute posts message 1 to the home activity's uiHandler. doInBackground asks getIosRecords
 * for the page given to execute. onPostExecute posts message 2 and then starts
 * IncomeRecordActivity with the record.
 */
package com.zentetec;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Message;

import com.zentetec.api.ProtocolClient;
import com.zentetec.personal.activity.IncomeRecordActivity;
import com.zentetec.personal.model.IncomeRecord;

/**
 * Same flow as IncomeRecordLoadTask, but fetches through getIosRecords and puts false in the
 * isAndroid extra.
 */
class IosIncomeRecordLoadTask extends AsyncTask<Integer, Void, IncomeRecord> {

	final HomeActivity activity;

	IosIncomeRecordLoadTask(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	protected IncomeRecord doInBackground(Integer... params) {
		return loadIosIncome(params);
	}

	@Override
	protected void onPostExecute(IncomeRecord income) {
		showIosIncomeRecord(income);
	}

	@Override
	protected void onPreExecute() {
		Message msg = new Message();
		msg.what = 1;
		activity.uiHandler.sendMessage(msg);
	}

	/**
	 * execute must get at least one Integer, because params[0] is sent with the fixed 30101 as the
	 * page argument.
	 */
	protected IncomeRecord loadIosIncome(Integer... params) {
		IncomeRecord income = ProtocolClient
				.getIosRecords(Integer.valueOf(30101), params[0]);
		return income;
	}

	protected void showIosIncomeRecord(IncomeRecord income) {
		Message msg = new Message();
		msg.what = 2;
		// Message 2 is sent before the activity starts, even when income is null.
		activity.uiHandler.sendMessage(msg);

		Intent intent = new Intent(activity, IncomeRecordActivity.class);
		// The record goes into the intent as returned; a null is forwarded unchanged.
		intent.putExtra("income", income);
		intent.putExtra("isAndroid", false);
		activity.startActivity(intent);
	}

}
