/*
 * Loads the download list in the background for EarnMoneyCenter and fills its shared static
 * appList, leaving out apps that are already installed. onPreExecute sets the center's loading
 * flag and sends message 1 to its handler. doInBackground fetches the list. onPostExecute clears
 * the flag, sends message 2, then either rebuilds the list and refreshes the adapter or shows the
 * empty mask.
 */
package com.zentetec.home.activity.earncenter;

import android.os.AsyncTask;
import android.view.View;

import com.zentetec.api.ProtocolClient;
import com.zentetec.home.model.AppInfo;
import com.zentetec.tools.AppInitializer;
import com.zentetec.tools.AppState;

import java.util.ArrayList;

class AppListTask extends AsyncTask{
	final EarnMoneyCenter center;
	
	AppListTask(EarnMoneyCenter center){
		this.center = center;
	}

	//获取下载列表
	@Override
	protected Object doInBackground(Object... params)  {
		return loadApps((String[])params);
	}
	//显示下载列表
	@Override
	protected void onPostExecute(Object result) {
		showApps((ArrayList<AppInfo>)result);
	}
	//进行请求发送
	@Override
	protected void onPreExecute() {
		center.handler.sendEmptyMessage(1);
		center.loading = true;
	}
	/**
	 * 获取Apps
	 */
	protected ArrayList<AppInfo> loadApps(String... param) {
		// Requests the list with the fixed arguments 20001 and 1; a null or empty result makes
		// showApps show the empty mask.
		return ProtocolClient.getAppList(20001, 1);
	}
	/**
	 * 显示Apps
	 */
	protected void showApps(ArrayList<AppInfo> result) {
		center.loading = false;
		center.handler.sendEmptyMessage(2);
		// The list is cleared before the result is checked, so a failed or empty load leaves it
		// empty.
		EarnMoneyCenter.appList.clear();
		
		if (result != null && !result.isEmpty()){
			EarnMoneyCenter.emptyMask.setVisibility(View.GONE);
			// The installed package ids are loaded only while still null; after that the set kept
			// in AppState is reused.
			if (AppState.installedIds == null){
				AppState.installedIds = AppInitializer.loadInstalledIds(center);
			}
			for (AppInfo app : result){
				if (!AppState.installedIds.contains(app.getPackageName())){
					EarnMoneyCenter.appList.add(app);
				}
			}
			AppInitializer.updateStatus(EarnMoneyCenter.appList);
			EarnMoneyCenter.appAdapter.notifyDataSetChanged();

		}else{
			EarnMoneyCenter.emptyMask.setVisibility(View.VISIBLE);
		}
	}

}
