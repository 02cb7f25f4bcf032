/*
 * Appends the next page of first-level promotion rows to SpreadFirstLevel, with loading set while
 * the request runs. The request code is 30005 when activity.isAndroid is true and 30105 otherwise.
 * The page number comes from execute's first argument.
 */
package com.zentetec.home.activity.spreadcenter;

import android.os.AsyncTask;

import com.zentetec.api.ProtocolClient;
import com.zentetec.home.model.FirstLevel;

import java.util.ArrayList;

/**
 * 滚动到底部时加载下一页一级推广明细; 空页表示没有更多
 */
class FirstLevelPageTask extends AsyncTask<Integer, Void, ArrayList<FirstLevel>> {

	final SpreadFirstLevel activity;

	FirstLevelPageTask(SpreadFirstLevel activity) {
		this.activity = activity;
	}

	@Override
	protected void onPreExecute() {
		activity.loading = true;
	}

	@Override
	protected ArrayList<FirstLevel> doInBackground(Integer... params) {
		if (activity.isAndroid) {
			return ProtocolClient.getPromoDetails(30005, params[0]);
		} else {
			return ProtocolClient.getPromoDetails(30105, params[0]);
		}
	}

	@Override
	protected void onPostExecute(ArrayList<FirstLevel> result) {
		activity.loading = false;
		if (result != null && !result.isEmpty()) {
			// page advances only on a non-empty result, for example from 2 to 3. Once a page comes
			// back empty, hasMore stays false.
			activity.page++;
			activity.firstLevels.addAll(result);
			activity.adapter.notifyDataSetChanged();
		} else {
			activity.hasMore = false;
		}
	}
}
