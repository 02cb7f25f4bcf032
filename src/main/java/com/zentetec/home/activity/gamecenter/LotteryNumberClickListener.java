/*
 * Makes each number button in the popup act as a choice: the tapped button's text is copied into
 * selectedButton and numberPopup closes.
 */
package com.zentetec.home.activity.gamecenter;

import android.view.View;
import android.widget.Button;

class LotteryNumberClickListener implements View.OnClickListener {
	final LotteryActivity lotteryActivity;

	LotteryNumberClickListener(LotteryActivity lotteryActivity) {
		this.lotteryActivity = lotteryActivity;
	}

	@Override
	public void onClick(View v) {
		// The cast assumes every view using this listener is a Button.
		lotteryActivity.selectedButton.setText(((Button) v).getText());
		lotteryActivity.numberPopup.dismiss();
	}
}
