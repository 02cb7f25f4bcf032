/*
 * Fetches the promotion links for the id given to execute and opens SpreadUrl with the list under
 * "urls". The center's handler gets 1 before and 2 after the request. A null list opens nothing,
 * but an empty one is still passed on.
 */
package com.zentetec.home.activity.spreadcenter;

import android.content.Intent;
import android.os.AsyncTask;

import com.zentetec.api.ProtocolClient;

import java.util.ArrayList;

/**
 * 获取推广链接(手机链接,网页链接)后打开推广链接页面
 */
class SpreadUrlTask extends AsyncTask<Integer, Void, ArrayList<String>> {

	final SpreadCenter center;

	SpreadUrlTask(SpreadCenter center) {
		this.center = center;
	}

	@Override
	protected void onPreExecute() {
		center.handler.sendEmptyMessage(1);
	}

	@Override
	protected ArrayList<String> doInBackground(Integer... params) {
		return ProtocolClient.getPromoteOptions(params[0]);
	}

	@Override
	protected void onPostExecute(ArrayList<String> urls) {
		center.handler.sendEmptyMessage(2);
		if (urls != null) {
			Intent intent = new Intent(center, SpreadUrl.class);
			intent.putExtra("urls", urls);
			center.startActivity(intent);
		}
	}
}
