/*
 * Exit-button handler for InfoActivity; a click finishes the intro screen, uncovering the
 * ExchangeActivity that started it.
 */
package com.zentetec.exchange.activity;

import android.view.View;

class InfoFinishClickListener implements View.OnClickListener {
	final InfoActivity activity;
	
	InfoFinishClickListener(InfoActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
