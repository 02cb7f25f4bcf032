/*
 * Click listener that closes the GuideActivity it was built with whenever the attached view is
 * tapped.
 */
package com.zentetec;

import android.view.View;

class GuideFinishListener implements View.OnClickListener {
	final GuideActivity activity;

	GuideFinishListener(GuideActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
