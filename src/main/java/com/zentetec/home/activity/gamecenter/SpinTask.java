/*
 * Runs one wheel spin. It shows the starting dialog and sends the stake from stakeInput to the
 * server in the background. On a result it deducts the stake locally and rotates the wheel toward
 * the sector given by the result's first value. SpinAnimationListener applies the prize when the
 * rotation ends.
 */
package com.zentetec.home.activity.gamecenter;

import android.os.AsyncTask;
import android.os.Message;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;

import com.zentetec.HomeActivity;
import com.zentetec.api.ProtocolClient;
import com.zentetec.tools.AppState;

class SpinTask extends AsyncTask<Void, Void, TripleIntHolder> {
	final TurnTable turnTable;

	SpinTask(TurnTable turnTable) {
		this.turnTable = turnTable;
	}

	@Override
	protected void onPreExecute() {
		Message msg = new Message();
		msg.what = 1;
		turnTable.spinHandler.sendMessage(msg);
	}

	@Override
	protected TripleIntHolder doInBackground(Void... params) {
		// Integer.valueOf throws on empty or non-numeric text, so stakeInput must hold a number
		// before execute.
		return ProtocolClient.spinWheel(Integer.valueOf(turnTable.stakeInput
				.getText().toString()));
	}

	@Override
	protected void onPostExecute(final TripleIntHolder result) {
		Message msg = new Message();
		msg.what = 2;
		turnTable.spinHandler.sendMessage(msg);
		if (result != null) {
			// The stake is subtracted here so the label shows the spent balance during the
			// animation. The balance from the result replaces it when the animation ends.
			AppState.currentUser.setACoins(AppState.currentUser.getACoins()
					- Integer
							.valueOf(turnTable.stakeInput.getText().toString()));
			turnTable.balanceText.setText(""
					+ AppState.currentUser.getACoins());
			HomeActivity.mainHandler.sendEmptyMessage(0);			
			int position = result.getFirst();
			// rand is 0 to 19. Odd values subtract and even values add, so the wheel stops up to
			// 19 degrees either side of position * 60 after eight turns. For example, position 2
			// with rand 7 gives 2880 - 120 - 7 = 2753 degrees.
			int rand = (int) ((Math.random() * 20.0));
			System.out.println(rand + "");
			float degrees = 0.0F;
			// eight full turns, then land on the winning sector with a small random offset
			if (rand % 2 != 0) {
				degrees = 8 * 360 - (position * 60) - rand;
			} else {
				degrees = 8 * 360 - (position * 60) + rand;
			}

			// The rotation pivots on the view's own centre. fillAfter keeps the final angle, and
			// the decelerate interpolator slows the spin over 8 seconds.
			RotateAnimation animation = new RotateAnimation(0.0F, degrees,
					Animation.RELATIVE_TO_SELF, 0.5F,
					Animation.RELATIVE_TO_SELF, 0.5F);
			animation.setDuration(8000);
			animation.setFillAfter(true);
			animation.setInterpolator(new DecelerateInterpolator());
			animation.setAnimationListener(new SpinAnimationListener(this,result));
			turnTable.table.startAnimation(animation);
		}
	}
	
}
