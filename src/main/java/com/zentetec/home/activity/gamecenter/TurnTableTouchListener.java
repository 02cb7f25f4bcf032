/*
 * Touch listener that returns true for every event, so all touches on its view are consumed and go
 * no further.
 */
package com.zentetec.home.activity.gamecenter;

import android.view.MotionEvent;
import android.view.View;

class TurnTableTouchListener implements View.OnTouchListener {
	final TurnTable turnTable;

	TurnTableTouchListener(TurnTable turnTable) {
		this.turnTable = turnTable;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return true;
	}
}
