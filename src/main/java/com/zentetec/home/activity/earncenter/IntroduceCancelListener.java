/*
 * Dialog button listener that holds the IntroduceActivity it was built with; a click runs no code
 * of its own.
 */
package com.zentetec.home.activity.earncenter;

import android.content.DialogInterface;

class IntroduceCancelListener implements DialogInterface.OnClickListener {
	
	final IntroduceActivity activity;
	
	IntroduceCancelListener(IntroduceActivity activity) {

		this.activity = activity;

	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		
	}

}
