/*
 * Click listener that closes the GameCenter activity it was built with by calling finish on it
 * whenever the bound view is tapped.
 */
package com.zentetec.home.activity.gamecenter;

import android.view.View;

class GameCenterFinishListener implements View.OnClickListener {
	final GameCenter gameCenter;

	GameCenterFinishListener(GameCenter gameCenter) {
		this.gameCenter = gameCenter;
	}

	@Override
	public void onClick(View v) {
		gameCenter.finish();
	}
}
