/*
 * Fetches a page of first-level promotion rows for SpreadQuery and opens SpreadFirstLevel with
 * them. The page number is execute's first argument. activity.isAndroid picks the request code and
 * is passed on as the android extra. The handler gets 1 before and 2 after the request.
 */
package com.zentetec.home.activity.spreadcenter;

import android.content.Intent;
import android.os.AsyncTask;

import com.zentetec.api.ProtocolClient;
import com.zentetec.home.model.FirstLevel;

import java.util.ArrayList;

/**
 * 获取第一页一级推广明细(Android 30005, IOS 30105)后打开第一级别列表
 */
class SpreadTotalTask extends AsyncTask<Integer, Void, ArrayList<FirstLevel>> {

	final SpreadQuery activity;

	SpreadTotalTask(SpreadQuery activity) {
		this.activity = activity;
	}

	@Override
	protected void onPreExecute() {
		activity.handler.sendEmptyMessage(1);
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
	protected void onPostExecute(ArrayList<FirstLevel> firstLevels) {
		activity.handler.sendEmptyMessage(2);
		// Only null is rejected here; an empty list still opens the next screen.
		if (firstLevels != null) {
			Intent intent = new Intent(activity, SpreadFirstLevel.class);
			intent.putExtra("firstlevels", firstLevels);
			intent.putExtra("android", activity.isAndroid);
			activity.startActivity(intent);
		}
	}
}
