/*
 * Click handler for the exchange screen's password button: each click builds an Intent for
 * ChangePwActivity from the owning ExchangeActivity and starts it on top.
 */
package com.zentetec.exchange.activity;

import android.content.Intent;
import android.view.View;

import com.zentetec.personal.activity.ChangePwActivity;

class ChangePasswordClickListener implements View.OnClickListener {
	final ExchangeActivity activity;
	
	ChangePasswordClickListener(ExchangeActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, ChangePwActivity.class);
		activity.startActivity(intent);
	}
	
}
