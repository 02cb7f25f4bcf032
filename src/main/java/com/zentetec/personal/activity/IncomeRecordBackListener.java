/*
 * Click listener whose only action is to finish the IncomeRecordActivity it was built with.
 */
package com.zentetec.personal.activity;

import android.view.View;

class IncomeRecordBackListener implements View.OnClickListener {

	private final IncomeRecordActivity activity;
	IncomeRecordBackListener (IncomeRecordActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
