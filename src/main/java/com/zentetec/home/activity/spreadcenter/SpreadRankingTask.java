/*
 * Fetches a TaskBundle through getNotice and opens SelectRankingActivity with it under "notice".
 * The android flag does not change the request; it is only passed on as the android extra, and the
 * one-argument constructor sets it to true. The handler gets 1 before and 2 after the fetch.
 */
package com.zentetec.home.activity.spreadcenter;

import android.content.Intent;
import android.os.AsyncTask;

import com.zentetec.api.ProtocolClient;
import com.zentetec.more.activity.SelectRankingActivity;
import com.zentetec.personal.model.TaskBundle;

/**
 * 获取公告后打开排行榜选择页面 (Android; IosRankingTask为苹果)
 */
class SpreadRankingTask extends AsyncTask<Integer, Void, TaskBundle> {

	final SpreadCenter center;
	final boolean android;

	SpreadRankingTask(SpreadCenter center) {
		this(center, true);
	}

	SpreadRankingTask(SpreadCenter center, boolean android) {
		this.center = center;
		this.android = android;
	}

	@Override
	protected void onPreExecute() {
		center.handler.sendEmptyMessage(1);
	}

	@Override
	protected TaskBundle doInBackground(Integer... params) {
		// The Integer params are not used; the center is the request's only argument.
		return ProtocolClient.getNotice(center);
	}

	@Override
	protected void onPostExecute(TaskBundle notice) {
		center.handler.sendEmptyMessage(2);
		// A null bundle sends message 2 but opens no screen.
		if (notice != null) {
			Intent intent = new Intent(center, SelectRankingActivity.class);
			intent.putExtra("notice", notice);
			intent.putExtra("android", android);
			center.startActivity(intent);
		}
	}
}
