/*
 * Keeps stakeInput a valid stake as the user types. It strips a leading zero, caps the value at
 * the user's coin balance and then at 100000, and moves the cursor to the end. The cursor is shown
 * only while an edit is under way.
 */
package com.zentetec.home.activity.gamecenter;

import android.text.Editable;
import android.text.TextWatcher;

import com.zentetec.tools.AppState;

class TurnTableAmountWatcher implements TextWatcher {
	final TurnTable turnTable;

	TurnTableAmountWatcher(TurnTable turnTable) {
		this.turnTable = turnTable;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		if (!s.toString().equals("")) {
			if (s.toString().startsWith("0")) {
				// setText fires this watcher again with the new text, so repeated leading zeros
				// are removed one per call.
				turnTable.stakeInput.setText(s.toString().subSequence(1, s.toString()
						.length()));
			}
			// Both checks read s, the text from before any setText above. For example, a balance
			// of 500 and an input of 800 becomes 500.
			if (Integer.valueOf(s.toString()).intValue() > AppState.currentUser.getACoins()) {
				turnTable.stakeInput.setText("" + AppState.currentUser.getACoins());
			}
			if (Integer.valueOf(s.toString()).intValue() > 100000) {
				turnTable.stakeInput.setText("100000");
			}
			turnTable.stakeInput.setSelection(turnTable.stakeInput.getText().toString()
					.length());
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		turnTable.stakeInput.setCursorVisible(true);
	}

	@Override
	public void afterTextChanged(Editable s) {
		turnTable.stakeInput.setCursorVisible(false);
	}
}
