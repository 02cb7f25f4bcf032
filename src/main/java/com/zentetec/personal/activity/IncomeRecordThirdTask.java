/*
 * Loads the third tab's records, replacing otherRecords. In Android mode params[0] and params[1]
 * go to ProtocolClient.getAndroidRecords; otherwise no request is made. The loading flag and the
 * handler's dialog messages surround the call, in the same way as the second-tab task.
 */
package com.zentetec.personal.activity;

import android.os.AsyncTask;
import android.os.Message;

import com.zentetec.personal.model.IncomeRecord;
import com.zentetec.api.ProtocolClient;

class IncomeRecordThirdTask extends AsyncTask<Integer, Integer, com.zentetec.personal.model.IncomeRecord> {

	private final IncomeRecordActivity activity;
	IncomeRecordThirdTask(IncomeRecordActivity activity) {
		this.activity = activity;
	}
	
	@Override
	protected IncomeRecord doInBackground(Integer... params) {
		return loadThirdIncomeRecords(params);
	}
	
	@Override
	protected void onPostExecute(IncomeRecord result) {
		onThirdIncomeRecordsLoaded(result);
	}

	@Override
	protected void onPreExecute() {
		Message msg = new Message();
		msg.what = 1;
		activity.handler.sendMessage(msg);
		activity.loading = true;
	}
	
	protected IncomeRecord loadThirdIncomeRecords(Integer... params) {
		if (activity.isAndroidIncome) {
			return ProtocolClient.getAndroidRecords(params[0], params[1]);
		} else {
			// Reaches onThirdIncomeRecordsLoaded as null, so in non-Android mode the tab shows
			// nothing and moreHasMore becomes false.
			return null;
		}
		
	}
	
	protected void onThirdIncomeRecordsLoaded(IncomeRecord result) {
		activity.loading = false;
		
		activity.displayedRecords.clear();
		
		if (result != null && result.getRecords() != null && !result.getRecords().isEmpty()) {
			// Replaced rather than appended, so this task always shows a fresh first set for the
			// tab.
			activity.otherRecords.clear();
			activity.otherRecords.addAll(result.getRecords());
			activity.displayedRecords.addAll(activity.otherRecords);
		} else {
			activity.moreHasMore = false;
		}
				
		activity.recordAdapter.notifyDataSetChanged();
		
		Message msg = new Message();
		msg.what = 2;
		activity.handler.sendMessage(msg);
	}
	
}
