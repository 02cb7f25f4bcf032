/*
 * Runs the password-check dialog. Message 1 creates a new LoadingDialog in TurnTable's shared
 * loadingDialog field and shows the checking text. Message 2 dismisses it without checking
 * isShowing.
 */
package com.zentetec.home.activity.gamecenter;

import android.os.Handler;
import android.os.Message;

import com.zentetec.view.LoadingDialog;

class TurnTableVerifyHandler extends Handler {
	final TurnTable turnTable;

	TurnTableVerifyHandler(TurnTable turnTable) {
		this.turnTable = turnTable;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 1) {
			// A fresh dialog replaces the shared field each time, so later users of loadingDialog
			// get this instance.
			turnTable.loadingDialog = LoadingDialog.create(turnTable);
			turnTable.loadingDialog.setMessage("正在校验...");
			turnTable.loadingDialog.show();
		}
		if (msg.what == 2) {
			turnTable.loadingDialog.dismiss();
		}
	}
}
