/*
 * Finishes the MoreActivity it was built with when clicked.
 */
package com.zentetec.more.activity;

import android.view.View;

class MoreBackListener implements View.OnClickListener {
	final MoreActivity activity;
	MoreBackListener(MoreActivity a) {
		activity = a;
	}
	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
