/*
 * Loads the first page of apps for EarnMoneyCenter in the background and replaces the shared
 * appList with it. onPreExecute sends what=1 to the center's handler and sets loading.
 * fetchNewApps asks ProtocolClient for the page at downPage. showNewApps clears the list, fills
 * it, refreshes status and the adapter, then always sends what=2.
 */
package com.zentetec.home.activity.earncenter;

import android.os.AsyncTask;
import android.view.View;

import com.zentetec.api.ProtocolClient;
import com.zentetec.home.model.AppInfo;
import com.zentetec.tools.AppInitializer;
import com.zentetec.tools.AppState;

import java.util.ArrayList;
import java.util.Iterator;

class NewAppsLoadTask extends AsyncTask<String, Void, ArrayList<AppInfo>> {

	final EarnMoneyCenter center;

	NewAppsLoadTask(EarnMoneyCenter center) {
		this.center = center;
	}

	@Override
	protected ArrayList<AppInfo> doInBackground(String... params) {
		return this.fetchNewApps(params);
	}

	@Override
	protected void onPostExecute(ArrayList<AppInfo> result) {
		this.showNewApps(result);
	}

	@Override
	protected void onPreExecute() {
		this.center.handler.sendEmptyMessage(1);
		this.center.loading = true;
	}

	protected ArrayList<AppInfo> fetchNewApps(String... params) {
		// 20001 is passed through unchanged as the first argument, together with the current
		// downPage.
		return ProtocolClient.getAppList(Integer.valueOf(20001),
				Integer.valueOf(this.center.downPage));
	}

	protected void showNewApps(ArrayList<AppInfo> result) {
		this.center.loading = false;
		// The list is cleared even when the result is null or empty, so the empty mask then
		// appears over an empty list.
		EarnMoneyCenter.appList.clear();
		if ((result != null) && (!result.isEmpty())) {
			EarnMoneyCenter.emptyMask.setVisibility(View.GONE);
			// downPage advances only after a non-empty page, for example from 1 to 2, so a later
			// NewAppsPageTask fetches the page that follows.
			this.center.downPage = 1 + this.center.downPage;
			Iterator<AppInfo> iter = result.iterator();
			while (iter.hasNext()) {
				AppInfo app = iter.next();
				// Apps are skipped when their package name appears in AppState.installedIds.
				if (!AppState.installedIds.contains(app.getPackageName())) {
					EarnMoneyCenter.appList.add(app);
				}
			}
			AppInitializer.updateStatus(EarnMoneyCenter.appList);
			EarnMoneyCenter.appAdapter.notifyDataSetChanged();
		} else {
			EarnMoneyCenter.emptyMask.setText("敬请期待新应用发布");
			EarnMoneyCenter.emptyMask.setVisibility(View.VISIBLE);
		}
		this.center.handler.sendEmptyMessage(2);
	}
}
