/*
 * Appends the next page of check-in apps to the shared checkinList. It sends the same request as
 * CheckinAppsLoadTask for the current checkinPage, but it shows no dialog and never clears the
 * list. center.loading stays true while the request runs.
 */
package com.zentetec.home.activity.earncenter;

import android.os.AsyncTask;

import com.zentetec.api.ProtocolClient;
import com.zentetec.home.model.AppInfo;

import java.util.ArrayList;

class CheckinAppsPageTask extends AsyncTask<Void, Integer, ArrayList<AppInfo>> {

	final EarnMoneyCenter center;

	CheckinAppsPageTask(EarnMoneyCenter center) {
		this.center = center;
	}

	@Override
	protected ArrayList<AppInfo> doInBackground(Void... params) {
		return this.fetchCheckinAppsPage(params);
	}

	@Override
	protected void onPostExecute(ArrayList<AppInfo> result) {
		this.showCheckinAppsPage(result);
	}

	@Override
	protected void onPreExecute() {
		this.center.loading = true;
	}

	protected ArrayList<AppInfo> fetchCheckinAppsPage(Void... params) {
		return ProtocolClient.getAppList(Integer.valueOf(20002),
				Integer.valueOf(this.center.checkinPage));
	}

	protected void showCheckinAppsPage(ArrayList<AppInfo> result) {
		this.center.loading = false;
		if ((result != null) && (!result.isEmpty())) {
			this.center.checkinPage = 1 + this.center.checkinPage;
			EarnMoneyCenter.checkinList.addAll(result);
			EarnMoneyCenter.checkinAdapter.notifyDataSetChanged();
		} else {
			// A null or empty page sets checkinHasMore to false, and nothing in this task sets it
			// back. checkinPage is left unchanged.
			this.center.checkinHasMore = false;
		}
	}
}
