package com.zentetec.home.activity.earncenter;

import android.os.AsyncTask;

import com.zentetec.api.ProtocolClient;
import com.zentetec.home.model.AppInfo;

import java.util.ArrayList;

class MoreAppsLoadTask extends AsyncTask<String, Void, ArrayList<AppInfo>> {

	final EarnMoneyCenter center;

	MoreAppsLoadTask(EarnMoneyCenter center) {
		this.center = center;
	}

	@Override
	protected ArrayList<AppInfo> doInBackground(String... params) {
		return this.fetchMoreApps(params);
	}

	@Override
	protected void onPostExecute(ArrayList<AppInfo> result) {
		this.showMoreApps(result);
	}

	@Override
	protected void onPreExecute() {
		this.center.handler.sendEmptyMessage(1);
		this.center.loading = true;
	}

	protected ArrayList<AppInfo> fetchMoreApps(String... params) {
		return ProtocolClient.getAppList(Integer.valueOf(20002),
				Integer.valueOf(this.center.checkinPage));
	}

	protected void showMoreApps(ArrayList<AppInfo> result) {
		this.center.loading = false;
		EarnMoneyCenter.checkinList.clear();
		if ((result != null) && (!result.isEmpty())) {
			EarnMoneyCenter.emptyMask.setVisibility(8);
			this.center.checkinPage = 1 + this.center.checkinPage;
			EarnMoneyCenter.checkinList.addAll(result);
			EarnMoneyCenter.checkinAdapter.notifyDataSetChanged();
		} else {
			EarnMoneyCenter.emptyMask.setText("请下载更多应用");
			EarnMoneyCenter.emptyMask.setVisibility(0);
		}
		this.center.handler.sendEmptyMessage(2);
	}
}
