/*
 * Dialog button listener of the same shape: it keeps its IntroduceActivity, and its onClick body
 * is empty.
 */
package com.zentetec.home.activity.earncenter;

import android.content.DialogInterface;

class IntroduceDismissListener implements DialogInterface.OnClickListener {
	
	final IntroduceActivity activity;
	
	IntroduceDismissListener(IntroduceActivity activity) {

		this.activity = activity;

	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		
	}

}
