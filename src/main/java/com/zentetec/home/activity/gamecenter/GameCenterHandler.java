/*
 * Controls GameCenter's shared loading dialog on the handler's thread. Message 1 sets the fetching
 * text and shows the dialog if it is not already visible. Message 2 dismisses it only if it is
 * showing.
 */
package com.zentetec.home.activity.gamecenter;

import android.os.Handler;
import android.os.Message;

class GameCenterHandler extends Handler {
	final GameCenter gameCenter;

	GameCenterHandler(GameCenter gameCenter) {
		this.gameCenter = gameCenter;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 1) {
			gameCenter.loadingDialog.setMessage("正在获取信息...");
			if (!gameCenter.loadingDialog.isShowing()) {
				// Any exception from show is swallowed, so a failed show leaves the dialog hidden
				// and the handler keeps working.
				try {
					gameCenter.loadingDialog.show();
				} catch (Exception e) {

				}
			}
		}
		if (msg.what == 2) {
			if (gameCenter.loadingDialog.isShowing()) {
				gameCenter.loadingDialog.dismiss();
			}
		}
	}
}
