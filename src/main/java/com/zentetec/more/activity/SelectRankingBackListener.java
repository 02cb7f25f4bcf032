/*
 * Finishes the SelectRankingActivity it holds when the back button is clicked.
 */
package com.zentetec.more.activity;

import android.view.View;

class SelectRankingBackListener implements View.OnClickListener {
	final SelectRankingActivity activity;
	SelectRankingBackListener(SelectRankingActivity a) {
		activity = a;
	}
	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
