/*
 * Fetches the next page of exchange records when the list is scrolled to its end, working like
 * LoadMoreTask but holding the activity directly. onPreExecute sets loading, so
 * onScrollStateChanged refuses overlapping requests. showRecords clears loading, appends a
 * non-empty page to the shared records list and refreshes the adapter; on a null or empty page it
 * clears hasMore and removes the footer.
 */
package com.zentetec.exchange.activity;

import android.os.AsyncTask;

import com.zentetec.api.ProtocolClient;
import com.zentetec.personal.model.ExchangeRecord;

import java.util.ArrayList;

class ScrollLoadTask extends AsyncTask<Integer, Void, ArrayList<ExchangeRecord>> {

	final ExchangeRecordActivity activity;

	ScrollLoadTask(ExchangeRecordActivity activity) {
		this.activity = activity;
	}

	@Override
	protected ArrayList<ExchangeRecord> doInBackground(Integer... page) {
		return loadRecords(page);
	}

	@Override
	protected void onPostExecute(ArrayList<ExchangeRecord> records) {
		showRecords(records);
	}

	@Override
	protected void onPreExecute() {
		activity.loading = true;
	}

	protected ArrayList<ExchangeRecord> loadRecords(Integer... page) {
		return ProtocolClient.getExchangeRecords(page[0]);
	}

	protected void showRecords(ArrayList<ExchangeRecord> records) {		
		activity.loading = false;
		if (records == null || records.isEmpty()) {
			activity.hasMore = false;
			activity.recordList
					.removeFooterView(activity.footerView);
		} else {
			activity.records.addAll(records);
			activity.adapter.notifyDataSetChanged();
		}
	}
}
