/*
 * Back-button handler for ExchangeRecordActivity; each click finishes that activity and returns to
 * the previous screen.
 */
package com.zentetec.exchange.activity;

import android.view.View;

class FinishRecordClickListener implements View.OnClickListener {
	final ExchangeRecordActivity activity;

	FinishRecordClickListener(ExchangeRecordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
