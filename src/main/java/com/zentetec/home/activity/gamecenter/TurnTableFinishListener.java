/*
 * Click listener that closes the TurnTable activity by calling finish on it.
 */
package com.zentetec.home.activity.gamecenter;

import android.view.View;

class TurnTableFinishListener implements View.OnClickListener {
	final TurnTable turnTable;

	TurnTableFinishListener(TurnTable turnTable) {
		this.turnTable = turnTable;
	}

	@Override
	public void onClick(View v) {
		turnTable.finish();
	}
}
