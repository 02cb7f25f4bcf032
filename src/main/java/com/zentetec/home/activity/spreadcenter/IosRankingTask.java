package com.zentetec.home.activity.spreadcenter;

import android.content.Intent;
import android.os.AsyncTask;

import com.zentetec.api.ProtocolClient;
import com.zentetec.more.activity.SelectRankingActivity;
import com.zentetec.personal.model.TaskBundle;

/**
 * 获取公告后打开苹果排行榜选择页面
 */
class IosRankingTask extends AsyncTask<Integer, Void, TaskBundle> {

	final SpreadCenter center;

	IosRankingTask(SpreadCenter center) {
		this.center = center;
	}

	@Override
	protected void onPreExecute() {
		center.handler.sendEmptyMessage(1);
	}

	@Override
	protected TaskBundle doInBackground(Integer... params) {
		return ProtocolClient.getNotice(center);
	}

	@Override
	protected void onPostExecute(TaskBundle notice) {
		center.handler.sendEmptyMessage(2);
		if (notice != null) {
			Intent intent = new Intent(center, SelectRankingActivity.class);
			intent.putExtra("notice", notice);
			intent.putExtra("android", false);
			center.startActivity(intent);
		}
	}
}
