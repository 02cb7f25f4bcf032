/*
 * Fetches the page at downPage and appends it to EarnMoneyCenter.appList without clearing the
 * list.
 */
package com.zentetec.home.activity.earncenter;

import android.os.AsyncTask;

import com.zentetec.api.ProtocolClient;
import com.zentetec.home.model.AppInfo;
import com.zentetec.tools.AppState;

import java.util.ArrayList;
import java.util.Iterator;

class NewAppsPageTask extends AsyncTask<Void, Integer, ArrayList<AppInfo>> {

	final EarnMoneyCenter center;

	NewAppsPageTask(EarnMoneyCenter center) {
		this.center = center;
	}

	@Override
	protected ArrayList<AppInfo> doInBackground(Void... params) {
		return this.fetchNewAppsPage(params);
	}

	@Override
	protected void onPostExecute(ArrayList<AppInfo> result) {
		this.showNewAppsPage(result);
	}

	@Override
	protected void onPreExecute() {
		this.center.loading = true;
		super.onPreExecute();
	}

	protected ArrayList<AppInfo> fetchNewAppsPage(Void... params) {
		return ProtocolClient.getAppList(Integer.valueOf(20001),
				Integer.valueOf(this.center.downPage));
	}

	protected void showNewAppsPage(ArrayList<AppInfo> result) {
		this.center.loading = false;
		// A non-empty page advances downPage and adds the apps whose package names are absent from
		// AppState.installedIds. A null or empty page sets downHasMore to false. Unlike
		// NewAppsLoadTask, it sends no handler messages, calls no updateStatus and leaves the
		// empty mask alone.
		if ((result != null) && (!result.isEmpty())) {
			this.center.downPage = 1 + this.center.downPage;
			Iterator<AppInfo> iter = result.iterator();
			while (iter.hasNext()) {
				AppInfo app = iter.next();
				if (!AppState.installedIds.contains(app.getPackageName())) {
					EarnMoneyCenter.appList.add(app);
				}
			}
			EarnMoneyCenter.appAdapter.notifyDataSetChanged();
		} else {
			this.center.downHasMore = false;
		}
	}
}
