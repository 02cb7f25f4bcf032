/*
 * Appends the next page of sign-in apps to the shared signList, using the same request as
 * SignAppsLoadTask for the current signPage. It shows no dialog and never clears the list, and
 * center.loading stays true while the request runs.
 */
package com.zentetec.home.activity.earncenter;

import android.os.AsyncTask;

import com.zentetec.api.ProtocolClient;
import com.zentetec.home.model.AppInfo;

import java.util.ArrayList;

class SignAppsPageTask extends
		AsyncTask<Void, Integer, ArrayList<AppInfo>> {

	final EarnMoneyCenter center;

	SignAppsPageTask(EarnMoneyCenter center) {
		this.center = center;
	}

	@Override
	protected ArrayList<AppInfo> doInBackground(Void... params) {
		return this.fetchSignAppsPage(params);
	}

	@Override
	protected void onPostExecute(ArrayList<AppInfo> result) {
		this.showSignAppsPage(result);
	}

	@Override
	protected void onPreExecute() {
		this.center.loading = true;
	}

	protected ArrayList<AppInfo> fetchSignAppsPage(Void... params) {
		return ProtocolClient.getAppList(Integer.valueOf(20005),
				Integer.valueOf(this.center.signPage));
	}

	protected void showSignAppsPage(ArrayList<AppInfo> result) {
		this.center.loading = false;
		if ((result != null) && (!result.isEmpty())) {
			this.center.signPage = 1 + this.center.signPage;
			EarnMoneyCenter.signList.addAll(result);
			EarnMoneyCenter.signAdapter.notifyDataSetChanged();
		} else {
			// A null or empty page sets signHasMore to false for good in this code and leaves
			// signPage unchanged.
			this.center.signHasMore = false;
		}
	}
}
