/*
 * Loads the check-in app list for the center's current checkinPage and replaces the displayed list
 * with it. onPreExecute sends message 1 and sets center.loading. onPostExecute clears loading and
 * the shared static checkinList, then either refills the list and advances the page or shows the
 * empty mask. Message 2 is sent last. CheckinAppsPageTask adds later pages to the same list.
 */
package com.zentetec.home.activity.earncenter;

import android.os.AsyncTask;
import android.view.View;

import com.zentetec.api.ProtocolClient;
import com.zentetec.home.model.AppInfo;

import java.util.ArrayList;

class CheckinAppsLoadTask extends AsyncTask<String, Void, ArrayList<AppInfo>> {

	final EarnMoneyCenter center;

	CheckinAppsLoadTask(EarnMoneyCenter center) {
		this.center = center;
	}

	@Override
	protected ArrayList<AppInfo> doInBackground(String... params) {
		return this.fetchCheckinApps(params);
	}

	@Override
	protected void onPostExecute(ArrayList<AppInfo> result) {
		this.showCheckinApps(result);
	}

	@Override
	protected void onPreExecute() {
		this.center.handler.sendEmptyMessage(1);
		this.center.loading = true;
	}

	protected ArrayList<AppInfo> fetchCheckinApps(String... params) {
		return ProtocolClient.getAppList(Integer.valueOf(20002),
				Integer.valueOf(this.center.checkinPage));
	}

	protected void showCheckinApps(ArrayList<AppInfo> result) {
		this.center.loading = false;
		// The list is cleared before the null check, so a failed or empty fetch also removes the
		// rows already shown.
		EarnMoneyCenter.checkinList.clear();
		if ((result != null) && (!result.isEmpty())) {
			EarnMoneyCenter.emptyMask.setVisibility(View.GONE);
			// The page advances only after a non-empty result, so 1 becomes 2 and the next page
			// task requests the following page.
			this.center.checkinPage = 1 + this.center.checkinPage;
			EarnMoneyCenter.checkinList.addAll(result);
			EarnMoneyCenter.checkinAdapter.notifyDataSetChanged();
		} else {
			EarnMoneyCenter.emptyMask.setText("请下载更多应用");
			EarnMoneyCenter.emptyMask.setVisibility(View.VISIBLE);
		}
		this.center.handler.sendEmptyMessage(2);
	}
}
