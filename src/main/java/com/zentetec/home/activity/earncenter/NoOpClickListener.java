/*
 * Click listener that ignores every click; attaching it makes a view consume its taps.
 */
package com.zentetec.home.activity.earncenter;

import android.view.View;

class NoOpClickListener implements View.OnClickListener{
	final DetailActivity activity;
	
	NoOpClickListener(DetailActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
	}
}
