/*
 * Loads income the same way as the exchange-record task. It posts what=1 before the work and
 * fetches an IncomeRecord in the background through ProtocolClient.getAndroidRecords. It then
 * posts what=2 and opens IncomeRecordActivity with the record and an isAndroid flag.
 */
package com.zentetec;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Message;

import com.zentetec.api.ProtocolClient;
import com.zentetec.personal.activity.IncomeRecordActivity;
import com.zentetec.personal.model.IncomeRecord;

class IncomeRecordLoadTask extends AsyncTask<Integer, Void, IncomeRecord> {

	final HomeActivity activity;

	IncomeRecordLoadTask(HomeActivity activity){
		this.activity = activity;
	}

	@Override
	protected IncomeRecord doInBackground(Integer... params) {
		return loadIncome(params);
	}

	@Override
	protected void onPostExecute(IncomeRecord income) {
		showIncomeRecord(income);
	}

	@Override
	protected void onPreExecute() {
		Message msg = new Message();
		msg.what = 1;
		activity.uiHandler.sendMessage(msg);
	}
	
	/**
	 * The first argument to getAndroidRecords is the fixed value 30001, and params[0] must be
	 * supplied by execute.
	 */
	protected IncomeRecord loadIncome(Integer... params) {
		IncomeRecord income = ProtocolClient
				.getAndroidRecords(Integer.valueOf(30001), params[0]);
		return income;
	}

	protected void showIncomeRecord(IncomeRecord income) {
		Message msg = new Message();
		msg.what = 2;
		activity.uiHandler.sendMessage(msg);
		Intent intent = new Intent(activity, IncomeRecordActivity.class);
		intent.putExtra("income", income);
		// True here, false in IosIncomeRecordLoadTask, so the receiver can tell the two record
		// sources apart.
		intent.putExtra("isAndroid", true);
		activity.startActivity(intent);
	}

}
