package com.zentetec.home.activity.earncenter;

import android.content.DialogInterface;

/**
 * Dialog button listener tied to an IntroduceActivity. Its click performs no action, and the
 * stored activity is never read here.
 */
class DismissClickListener implements DialogInterface.OnClickListener {

	final IntroduceActivity activity;

	DismissClickListener(IntroduceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
