/*
 * Back-button handler for ExchangeActivity; a click finishes the activity, returning to the screen
 * that launched it.
 */
package com.zentetec.exchange.activity;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
	final ExchangeActivity activity;
	
	FinishClickListener(ExchangeActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
