/*
 * Appends one more page of records to IncomeRecordActivity's current tab. The loading flag is set
 * on start and cleared on finish, and params[0] and params[1] go straight to
 * ProtocolClient.getAndroidRecords. An empty or failed page marks the current tab as having no
 * more data. A non-empty page is appended to that tab's list, which is then copied into
 * displayedRecords.
 */
package com.zentetec.personal.activity;

import android.os.AsyncTask;

import com.zentetec.personal.model.IncomeRecord;
import com.zentetec.api.ProtocolClient;

class IncomeRecordPageTask extends AsyncTask<Integer, Integer, com.zentetec.personal.model.IncomeRecord> {

	private final IncomeRecordActivity activity;
	IncomeRecordPageTask(IncomeRecordActivity activity) {
		this.activity = activity;
	}
	
	@Override
	protected IncomeRecord doInBackground(Integer... params) {
		return loadIncomeRecords(params);
	}
	
	@Override
	protected void onPostExecute(IncomeRecord result) {
		onIncomeRecordsLoaded(result);
	}

	@Override
	protected void onPreExecute() {
		activity.loading = true;
	}
	
	protected IncomeRecord loadIncomeRecords(Integer... params) {
		return ProtocolClient.getAndroidRecords(params[0], params[1]);
	}
	
	protected void onIncomeRecordsLoaded(IncomeRecord result) {
		
		activity.loading = false;
		
		if (result == null ||  result.getRecords() == null || result.getRecords().isEmpty()) {
			
			// currentTab 0, 1 and 2 map to the exp, cap and other lists and their HasMore flags;
			// any other value changes nothing.
			if (activity.currentTab == 0) {
				activity.expHasMore = false;
			} else if (activity.currentTab == 1){
				activity.capHasMore = false;
			} else if (activity.currentTab == 2){
				activity.moreHasMore = false;
			}
			
		} else {
			if (activity.currentTab == 0) {
				activity.expRecords.addAll(result.getRecords());
				// Cleared and refilled from the tab's full list, so displayedRecords holds every
				// page loaded so far, not just the new one.
				activity.displayedRecords.clear();
				activity.displayedRecords.addAll(activity.expRecords);
			} else if (activity.currentTab == 1){
				activity.capRecords.addAll(result.getRecords());
				activity.displayedRecords.clear();
				activity.displayedRecords.addAll(activity.capRecords);
			} else if (activity.currentTab == 2){
				activity.otherRecords.addAll(result.getRecords());
				activity.displayedRecords.clear();
				activity.displayedRecords.addAll(activity.otherRecords);
			}
			
			activity.recordAdapter.notifyDataSetChanged();
		}
	}
}
