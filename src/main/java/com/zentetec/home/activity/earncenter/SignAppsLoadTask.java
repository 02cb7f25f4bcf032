/*
 * Loads the sign-in app list for the center's current signPage and replaces the displayed list
 * with it. Message 1 and center.loading are set before the request. Afterwards the shared static
 * signList is cleared and then either refilled, with the page advanced, or replaced by the empty
 * mask. Message 2 is sent last. SignAppsPageTask appends later pages to the same list.
 */
package com.zentetec.home.activity.earncenter;

import android.os.AsyncTask;
import android.view.View;

import com.zentetec.api.ProtocolClient;
import com.zentetec.home.model.AppInfo;

import java.util.ArrayList;

class SignAppsLoadTask extends AsyncTask<String, Void, ArrayList<AppInfo>> {

	final EarnMoneyCenter center;

	SignAppsLoadTask(EarnMoneyCenter center) {
		this.center = center;
	}

	@Override
	protected ArrayList<AppInfo> doInBackground(String... params) {
		return this.fetchSignApps(params);
	}

	@Override
	protected void onPostExecute(ArrayList<AppInfo> result) {
		this.showSignApps(result);
	}

	@Override
	protected void onPreExecute() {
		this.center.handler.sendEmptyMessage(1);
		this.center.loading = true;
	}

	protected ArrayList<AppInfo> fetchSignApps(String... params) {
		return ProtocolClient.getAppList(Integer.valueOf(20005),
				Integer.valueOf(this.center.signPage));
	}

	protected void showSignApps(ArrayList<AppInfo> result) {
		this.center.loading = false;
		// Clearing comes first, so a null or empty result also removes the rows already shown.
		EarnMoneyCenter.signList.clear();
		if ((result != null) && (!result.isEmpty())) {
			EarnMoneyCenter.emptyMask.setVisibility(View.GONE);
			// The page moves on only after a non-empty result, so 3 becomes 4 and the page task
			// then requests page 4.
			this.center.signPage = 1 + this.center.signPage;
			EarnMoneyCenter.signList.addAll(result);
			EarnMoneyCenter.signAdapter.notifyDataSetChanged();
		} else {
			EarnMoneyCenter.emptyMask.setText("请下载更多应用");
			EarnMoneyCenter.emptyMask.setVisibility(View.VISIBLE);
		}
		this.center.handler.sendEmptyMessage(2);
	}
}
