/*
 * Opens PassWordActivity with request code 1 from ShareActivity, so the entered password comes
 * back through its onActivityResult without any share being posted.
 */
package com.zentetec.personal.activity;

import android.content.Intent;
import android.view.View;

class ShareClickListener implements View.OnClickListener {

	private final ShareActivity activity;
	ShareClickListener(ShareActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, PassWordActivity.class);
		activity.startActivityForResult(intent, 1);
	}
}
