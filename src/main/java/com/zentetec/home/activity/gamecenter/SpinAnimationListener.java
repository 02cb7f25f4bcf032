/*
 * Follows the wheel's rotation animation. At the start it marks TurnTable as running. At the end
 * it resets the stake to 0, clears the running flag, toasts the prize and applies the balance
 * returned by the server.
 */
package com.zentetec.home.activity.gamecenter;

import android.view.animation.Animation;
import android.widget.Toast;

import com.zentetec.HomeActivity;
import com.zentetec.tools.AppState;

class SpinAnimationListener implements Animation.AnimationListener {
final SpinTask spinTask;
private final TripleIntHolder result;	
SpinAnimationListener(SpinTask spinTask, TripleIntHolder result) {
	this.spinTask = spinTask;
	this.result = result;
}

@Override
public void onAnimationStart(Animation animation) {
	spinTask.turnTable.running = true;
}

@Override
public void onAnimationRepeat(Animation animation) {
}

@Override
public void onAnimationEnd(Animation animation) {
	spinTask.turnTable.stakeInput.setText("0");
	spinTask.turnTable.running = false;
	// A second value of 0 is shown as a lottery ticket; any other value is shown as a coin amount.
	if (result.getSecond() == 0) {
		Toast.makeText(spinTask.turnTable, "恭喜您获得一张彩票", Toast.LENGTH_SHORT).show();
	} else {
		Toast.makeText(spinTask.turnTable, "恭喜您获得" + result.getSecond() + "金币", Toast.LENGTH_SHORT).show();
	}
	// The third value is the balance after the spin. It overwrites both the label and the user's
	// coins, and then message 0 goes to HomeActivity's main handler.
	spinTask.turnTable.balanceText.setText(""
			+ result.getThird());
	AppState.currentUser
			.setACoins(result.getThird());
	HomeActivity.mainHandler.sendEmptyMessage(0);	
}
}
