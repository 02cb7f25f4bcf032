/*
 * Loads the second tab's records into IncomeRecordActivity, replacing capRecords rather than
 * appending to it. Before the call the dialog is shown and loading is set. The request uses a
 * fixed code chosen by isAndroidIncome, with params[0] as the second argument. Afterwards loading
 * is cleared, the list is redrawn and message 2 dismisses the dialog.
 */
package com.zentetec.personal.activity;

import android.os.AsyncTask;
import android.os.Message;

import com.zentetec.personal.model.IncomeRecord;
import com.zentetec.api.ProtocolClient;

class IncomeRecordSecondTask extends AsyncTask<Integer, Integer, com.zentetec.personal.model.IncomeRecord> {

	private final IncomeRecordActivity activity;
	IncomeRecordSecondTask(IncomeRecordActivity activity) {
		this.activity = activity;
	}
	
	@Override
	protected IncomeRecord doInBackground(Integer... params) {
		return loadSecondIncomeRecords(params);
	}
	
	@Override
	protected void onPostExecute(IncomeRecord result) {
		onSecondIncomeRecordsLoaded(result);
	}

	@Override
	protected void onPreExecute() {
		Message msg = new Message();
		msg.what = 1;
		activity.handler.sendMessage(msg);
		activity.loading = true;
	}
	
	protected IncomeRecord loadSecondIncomeRecords(Integer... params) {
		if (activity.isAndroidIncome) {
			return ProtocolClient.getAndroidRecords(30003, params[0]);
		} else {
			return ProtocolClient.getAndroidRecords(30103, params[0]);
		}
	}
	
	protected void onSecondIncomeRecordsLoaded(IncomeRecord result) {
		activity.loading = false;
		// Cleared even when the load fails, so an empty result leaves the list blank with
		// capHasMore false while capRecords keeps its old rows.
		activity.displayedRecords.clear();
		
			if (result != null && result.getRecords() != null && !result.getRecords().isEmpty()) {
				activity.capRecords.clear();
				activity.capRecords.addAll(result.getRecords());
				activity.displayedRecords.addAll(activity.capRecords);
			} else {
				activity.capHasMore = false;
			}
				
		activity.recordAdapter.notifyDataSetChanged();
		
		Message msg = new Message();
		msg.what = 2;
		activity.handler.sendMessage(msg);
	}
}
