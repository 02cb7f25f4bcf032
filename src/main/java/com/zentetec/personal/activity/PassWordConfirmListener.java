/*
 * Hands a password back to whatever started PassWordActivity. A non-blank entry is trimmed, put
 * into hostIntent with success set to true, and returned with result code 1 before the activity
 * finishes. A blank entry only shows a toast.
 */
package com.zentetec.personal.activity;

import android.view.View;
import android.widget.Toast;

class PassWordConfirmListener implements View.OnClickListener {

	private final PassWordActivity activity;
	PassWordConfirmListener(PassWordActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		if (activity.passwordEdit.getText().toString().trim().length() > 0) {
			activity.hostIntent.putExtra("password", activity.passwordEdit.getText().toString().trim());
			activity.hostIntent.putExtra("success", true);
			activity.setResult(1, activity.hostIntent);
			activity.finish();
		} else {
			Toast.makeText(activity, "密码不能为空", Toast.LENGTH_SHORT).show();
		}
	}
}
