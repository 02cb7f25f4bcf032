/*
 * Dialog button listener tied to an IntroduceActivity. Its click handler performs no action and
 * never reads the stored activity.
 */
package com.zentetec.home.activity.earncenter;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {

	final IntroduceActivity activity;

	CancelClickListener(IntroduceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
