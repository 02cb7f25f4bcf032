/*
 * Back-button click handler that closes the EventCenter it holds by calling finish on it.
 */
package com.zentetec.home.activity.eventcenter;

import android.view.View;

class EventCenterCloseListener implements View.OnClickListener {
	
	final EventCenter center;
	
	EventCenterCloseListener(EventCenter center) {

		this.center = center;

	}
	
	@Override
	public void onClick(View v) {
		
		this.center.finish();
		
	}

}
