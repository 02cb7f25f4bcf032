/*
 * Loads the first income summary for IncomeRecordActivity. The dialog is shown first, then records
 * are fetched with one of two fixed codes chosen by isAndroidIncome, plus the given page. A
 * non-empty result fills the six total and today text views and replaces the list with the first
 * tab's records. Message 2 is sent whatever the outcome, so the dialog is dismissed even after a
 * failed load.
 */
package com.zentetec.personal.activity;

import android.os.AsyncTask;
import android.os.Message;
import android.widget.ListView;

import com.zentetec.R;
import com.zentetec.personal.model.IncomeRecord;
import com.zentetec.api.ProtocolClient;

class IncomeRecordInitTask extends AsyncTask<Integer, Integer, com.zentetec.personal.model.IncomeRecord> {

	private final IncomeRecordActivity activity;
	IncomeRecordInitTask(IncomeRecordActivity activity) {
		this.activity = activity;
	}
	
	@Override
	protected IncomeRecord doInBackground(Integer... params) {
		return loadIncomeSummary(params);
	}
	
	@Override
	protected void onPostExecute(IncomeRecord result) {
		onIncomeSummaryLoaded(result);
	}

	@Override
	protected void onPreExecute() {
		Message msg = new Message();
		msg.what = 1;
		activity.handler.sendMessage(msg);
	}
	
	protected IncomeRecord loadIncomeSummary(Integer... params) {
		if (activity.isAndroidIncome) {
			// params[0] becomes the second argument; the first is a fixed code that differs
			// between the Android and non-Android modes.
			return ProtocolClient.getAndroidRecords(30001, params[0]);
		} else {
			return ProtocolClient.getAndroidRecords(30101, params[0]);
		}
	}
	
	protected void onIncomeSummaryLoaded(IncomeRecord result) {
		
		// Cleared before the result is checked, so a failed load leaves expRecords empty while
		// displayedRecords keeps its old rows.
		activity.expRecords.clear();
		
		if (result != null && result.getRecords() != null && !result.getRecords().isEmpty()) {
			
			activity.expTotalView.setText(result.getExptIncome());
			activity.expTodayView.setText(result.getExpTodayIncome());
			activity.capTotalView.setText(result.getCaptIncome());
			activity.capTodayView.setText(result.getCapTodayIncome());
			activity.actTotalView.setText(result.getActIncome());
			activity.actTodayView.setText(result.getActTodayIncome());
			
			// Looked up only inside this branch, so listView stays unassigned here until a
			// non-empty load arrives.
			activity.listView = (ListView) activity.findViewById(R.id.income_list);
			activity.displayedRecords.clear();
			// expRecords takes the whole result and displayedRecords a copy of it;
			// notifyDataSetChanged then makes the adapter redraw.
			activity.expRecords.addAll(result.getRecords());
			activity.displayedRecords.addAll(activity.expRecords);
			activity.recordAdapter.notifyDataSetChanged();
		}
		
		Message msg = new Message();
		msg.what = 2;
		activity.handler.sendMessage(msg);
	}
}
