/*
 * Dialog button listener that only cancels its own dialog; the stored HomeActivity is never read.
 */
package com.zentetec;

import android.content.DialogInterface;

class HomeCancelListener implements DialogInterface.OnClickListener {
	final HomeActivity activity;

	HomeCancelListener(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
