/*
 * Finishes the AboutActivity it was built with when its view is clicked.
 */
package com.zentetec.more.activity;

import android.view.View;

class AboutBackListener implements View.OnClickListener {
	final AboutActivity activity;
	AboutBackListener(AboutActivity a) {
		activity = a;
	}
	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
