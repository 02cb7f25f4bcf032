/*
 * Reloads the channel switch map after an ad reward and rebuilds the task center's ad rows from
 * its "ad" list. It reaches the center through the AdRewardTask that started it. The old rows are
 * removed on the UI thread before the request is sent.
 */
package com.zentetec.home.activity.moretask;

import android.os.AsyncTask;

import com.zentetec.api.ProtocolClient;
import com.zentetec.home.model.AdItem;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 该类是"赚取wifi豆"页面中"更多任务"广告服务器数据加载变动后重新加载类
 */
class AdRefreshTask extends AsyncTask<Void, Void, HashMap<String, ArrayList<AdItem>>> {
	final AdRewardTask rewardTask;

	AdRefreshTask(AdRewardTask rewardTask) {
		super();
		this.rewardTask = rewardTask;
	}

	@Override
	protected void onPreExecute() { //在耗时方法前执行的代码
		// Old rows are cleared before the request, so a null result or a missing "ad" key leaves
		// the ad tab empty.
		rewardTask.taskCenter.adContainer.removeAllViews();
	}

	@Override
	protected HashMap<String, ArrayList<AdItem>> doInBackground(Void... params) { // 耗时方法
		return ProtocolClient.getChannelSwitches(); //返回新的广告
	}

	@Override
	protected void onPostExecute(HashMap<String, ArrayList<AdItem>> result) { //耗时方法执行后执行的代码
		if (result != null) {
			// Only the ad tab is rebuilt; the wall rows stay as they are even though taskData is
			// replaced.
			rewardTask.taskCenter.taskData = result;
			// taskData was just set to result, so this lookup and result.get read the same map.
			if (rewardTask.taskCenter.taskData.get("ad") != null) {
				rewardTask.taskCenter.addAdItems(result.get("ad")); // 更新视图
			}
		}
	}
}
