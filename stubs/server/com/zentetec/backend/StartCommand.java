// The start command (README): starts the backend stand-in, lets Robolectric play the phone, launches
// StartActivity as the launcher does, runs it until HomeActivity shows and prints what Home shows.
package com.zentetec.backend;

import android.widget.TextView;

import com.zentetec.HomeActivity;
import com.zentetec.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartCommand {

	@Test
	public void run() throws Exception {
		Phone.setUp();
		try {
			HomeActivity home = Phone.startHome();
			System.out.println("Home screen");
			System.out.println("  invite code:      " + text(home, R.id.earnmoney_code));
			System.out.println("  balance:          " + text(home, R.id.money_total_balance));
			System.out.println("  exchange balance: " + text(home, R.id.exchange_total_balance));
			System.out.println("  exchanged:        " + text(home, R.id.money_exch_balance));
		} finally {
			Phone.tearDown();
		}
	}

	private static String text(HomeActivity home, int id) {
		return ((TextView) home.findViewById(id)).getText().toString();
	}
}
