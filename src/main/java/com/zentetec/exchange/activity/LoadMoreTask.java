/*
 * Fetches one page of exchange records in the background after a footer tap and merges it into
 * ExchangeRecordActivity, which it reaches through the click listener. loading stays true from
 * onPreExecute until showRecords runs on the main thread.
 */
package com.zentetec.exchange.activity;

import android.os.AsyncTask;

import com.zentetec.api.ProtocolClient;
import com.zentetec.personal.model.ExchangeRecord;

import java.util.ArrayList;

class LoadMoreTask extends AsyncTask<Integer, Void, ArrayList<ExchangeRecord>> {

	final LoadMoreClickListener clickListener;

	LoadMoreTask(LoadMoreClickListener clickListener) {
		this.clickListener = clickListener;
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
		clickListener.activity.loading = true;
	}

	protected ArrayList<ExchangeRecord> loadRecords(Integer... page) {
		return ProtocolClient.getExchangeRecords(page[0]);
	}

	protected void showRecords(ArrayList<ExchangeRecord> records) {
		clickListener.activity.loading = false;
		// A null or empty page marks the end: hasMore is cleared and the footer is removed, so
		// neither the tap path nor the scroll path requests further pages.
		if (records == null || records.isEmpty()) {
			clickListener.activity.hasMore = false;
			clickListener.activity.recordList
					.removeFooterView(clickListener.activity.footerView);
		} else {
			clickListener.activity.records.addAll(records);
			clickListener.activity.adapter.notifyDataSetChanged();
		}
	}
}
