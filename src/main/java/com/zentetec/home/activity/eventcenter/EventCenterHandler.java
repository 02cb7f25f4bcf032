/*
 * Controls EventCenter's loading dialog on the main thread: message what 1 sets the fetching text
 * and shows the dialog, and what 2 hides it.
 */
package com.zentetec.home.activity.eventcenter;

import android.os.Handler;
import android.os.Message;

class EventCenterHandler extends Handler {
	
	final EventCenter center;
	
	EventCenterHandler(EventCenter center) {

		this.center = center;

	}
	
	@Override
	public void handleMessage(Message msg) {
		
		if (msg.what == 1) {
			this.center.loadingDialog.setMessage("正在获取信息...");
			
			// Checked first, so a second what 1 message leaves an open dialog alone.
			if (!this.center.loadingDialog.isShowing()) {
				try {
					this.center.loadingDialog.show();
				} catch (Exception e) {
					// showing can fail once the activity is finishing
				}
				
			}
		}
		
		if (msg.what == 2) {
			if (this.center.loadingDialog.isShowing()) {
				this.center.loadingDialog.dismiss();
			}
		}
		
	}

}
