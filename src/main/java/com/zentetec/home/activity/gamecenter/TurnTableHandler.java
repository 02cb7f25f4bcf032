/*
 * Controls TurnTable's loading dialog. Message 1 sets the starting text and shows the dialog only
 * if it is not already visible. Message 2 dismisses it only if it is showing.
 */
package com.zentetec.home.activity.gamecenter;

import android.os.Handler;
import android.os.Message;

class TurnTableHandler extends Handler {
	final TurnTable turnTable;

	TurnTableHandler(TurnTable turnTable) {
		this.turnTable = turnTable;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 1) {
			turnTable.loadingDialog.setMessage("正在启动转盘...");
			if (!turnTable.loadingDialog.isShowing()) {
				// An exception from show is swallowed, so the spin continues without a visible
				// dialog.
				try {
					turnTable.loadingDialog.show();
				} catch (Exception e) {

				}
			}
		}
		if (msg.what == 2) {
			if (turnTable.loadingDialog.isShowing()) {
				turnTable.loadingDialog.dismiss();
			}
		}
	}
}
