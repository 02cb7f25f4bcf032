/*
 * Click listener that finishes the DetailActivity it was given, closing that screen on any tap.
 */
package com.zentetec.home.activity.earncenter;

import android.view.View;

class FinishClickListener implements View.OnClickListener{
	final DetailActivity activity;
	
	FinishClickListener(DetailActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
