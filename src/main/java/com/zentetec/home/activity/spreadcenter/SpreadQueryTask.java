/*
 * Fetches the promotion summary and opens SpreadQuery with it. The android flag picks
 * getPromoSummary or getIosPromoSummary and is passed on as the android extra; the one-argument
 * constructor sets it to true. center.handler gets 1 before the fetch and 2 after it.
 */
package com.zentetec.home.activity.spreadcenter;

import android.content.Intent;
import android.os.AsyncTask;

import com.zentetec.api.ProtocolClient;
import com.zentetec.home.model.PromoSummary;

/**
 * 获取推广明细后打开查询记录页面 (Android; IosSpreadQueryTask为苹果)
 */
class SpreadQueryTask extends AsyncTask<Void, Void, PromoSummary> {

	final SpreadCenter center;
	final boolean android;

	SpreadQueryTask(SpreadCenter center) {
		this(center, true);
	}

	SpreadQueryTask(SpreadCenter center, boolean android) {
		this.center = center;
		this.android = android;
	}

	@Override
	protected void onPreExecute() {
		center.handler.sendEmptyMessage(1);
	}

	@Override
	protected PromoSummary doInBackground(Void... params) {
		return android ? ProtocolClient.getPromoSummary() : ProtocolClient.getIosPromoSummary();
	}

	@Override
	protected void onPostExecute(PromoSummary query) {
		// Message 2 goes out whether or not the summary arrived. A null summary opens nothing.
		center.handler.sendEmptyMessage(2);
		if (query != null) {
			Intent intent = new Intent(center, SpreadQuery.class);
			intent.putExtra("query", query);
			intent.putExtra("android", android);
			center.startActivity(intent);
		}
	}
}
