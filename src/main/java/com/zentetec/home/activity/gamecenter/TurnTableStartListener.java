/*
 * On tap, starts a spin directly if AppState says the password was already verified. Otherwise it
 * opens PassWordActivity for a result.
 */
package com.zentetec.home.activity.gamecenter;

import android.content.Intent;
import android.view.View;

import com.zentetec.personal.activity.PassWordActivity;
import com.zentetec.tools.AppState;

class TurnTableStartListener implements View.OnClickListener {
	final TurnTable turnTable;

	TurnTableStartListener(TurnTable turnTable) {
		this.turnTable = turnTable;
	}

	@Override
	public void onClick(View v) {
		if (AppState.passwordVerified) {
			turnTable.validateAndStart();
		} else {
			Intent passwordIntent = new Intent(turnTable, PassWordActivity.class);
			// Request code 1 identifies this password screen when its result comes back to
			// TurnTable.
			turnTable.startActivityForResult(passwordIntent, 1);
		}
	}
}
