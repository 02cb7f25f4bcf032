package com.zentetec.home.activity.earncenter;

import android.os.AsyncTask;

import com.zentetec.api.ProtocolClient;
import com.zentetec.home.model.AppInfo;

import java.util.ArrayList;

class MoreAppsPageTask extends AsyncTask<Void, Integer, ArrayList<AppInfo>> {

	final EarnMoneyCenter center;

	MoreAppsPageTask(EarnMoneyCenter center) {
		this.center = center;
	}

	@Override
	protected ArrayList<AppInfo> doInBackground(Void... params) {
		return this.fetchMoreAppsPage(params);
	}

	@Override
	protected void onPostExecute(ArrayList<AppInfo> result) {
		this.showMoreAppsPage(result);
	}

	@Override
	protected void onPreExecute() {
		this.center.loading = true;
	}

	protected ArrayList<AppInfo> fetchMoreAppsPage(Void... params) {
		return ProtocolClient.getAppList(Integer.valueOf(20002),
				Integer.valueOf(this.center.checkinPage));
	}

	protected void showMoreAppsPage(ArrayList<AppInfo> result) {
		this.center.loading = false;
		if ((result != null) && (!result.isEmpty())) {
			this.center.checkinPage = 1 + this.center.checkinPage;
			EarnMoneyCenter.checkinList.addAll(result);
			EarnMoneyCenter.checkinAdapter.notifyDataSetChanged();
		} else {
			this.center.checkinHasMore = false;
		}
	}
}
