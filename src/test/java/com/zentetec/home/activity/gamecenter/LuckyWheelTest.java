/*
 * Drives the lucky wheel (TurnTable), opened from Home's game center, against the backend. A spin
 * first starts PassWordActivity; startWithPassword fills it in, commits, and hands its result back
 * to the wheel with receiveResult, and only then does the spin request go out.
 * AppState.passwordVerified holds a verified password across spins, so setUp clears it so that
 * each test is asked again. Balances and tickets are checked through ProtocolClient, and the
 * stopping angle is derived from the spin animation's final matrix.
 */
package com.zentetec.home.activity.gamecenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Matrix;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.EditText;

import com.zentetec.HomeActivity;
import com.zentetec.R;
import com.zentetec.api.ProtocolClient;
import com.zentetec.backend.Backend;
import com.zentetec.backend.Phone;
import com.zentetec.personal.activity.PassWordActivity;
import com.zentetec.tools.AppState;

import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The lucky wheel of the game center, as the Home tile opens it, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LuckyWheelTest {
	/**
	 * Kept so that Home's balance header can be checked after a spin.
	 */
	private HomeActivity home;

	@Before
	public void setUp() throws Exception {
		AppState.messageHandler = null;// each test is a new run of the app
		AppState.passwordVerified = false;
		Phone.setUp();
	}

	@After
	public void tearDown() {
		Phone.tearDown();
	}

	private static JSONObject seedUser() throws Exception {
		return Backend.seed().getJSONObject("user");
	}

	private TurnTable openWheel() {
		home = Phone.startHome();
		GameCenter center = LotteryTest.openGameCenter(home);
		center.findViewById(R.id.compass).performClick();
		// Built from the intent the compass click started.
		return Robolectric.buildActivity(TurnTable.class, Phone.nextStarted(center)).setup().get();
	}

	/** Taps start, which asks for the password: it is typed there and goes back to the wheel. */
	private static void startWithPassword(TurnTable wheel, String password) {
		wheel.findViewById(R.id.turntable_start).performClick();
		Intent ask = Phone.nextStarted(wheel);
		// The first tap on start must go to the password screen.
		assertEquals(PassWordActivity.class.getName(), ask.getComponent().getClassName());
		PassWordActivity screen = Robolectric.buildActivity(PassWordActivity.class, ask).setup().get();
		((EditText) screen.findViewById(R.id.password_edit)).setText(password);
		screen.findViewById(R.id.password_commit).performClick();
		assertTrue(screen.isFinishing());
		// Robolectric does not return results by itself, so the password screen's result code and
		// intent are delivered to the wheel here.
		shadowOf(wheel).receiveResult(ask, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
	}

	private static void waitForToast(String text) {
		Phone.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void spinTurnsToTheServersSectorAndPaysIt() throws Exception {
		TurnTable wheel = openWheel();
		int coins = ProtocolClient.getUserInfo().getACoins();
		assertEquals("" + coins, wheel.balanceText.getText().toString());
		wheel.stakeInput.setText("99999");
		// A stake above the balance is cut back to the balance.
		assertEquals("" + coins, wheel.stakeInput.getText().toString());// kept to the balance
		wheel.stakeInput.setText("2000");
		String[] whileTurning = new String[1];
		Handler main = new Handler(Looper.getMainLooper());
		// Polls every 15 ms on the main looper until the wheel is running, then taps start
		// mid-spin and records the toast; the one-slot array lets the inner class store it.
		main.postDelayed(new Runnable() {// the clock runs on with the wheel's frames
			@Override
			public void run() {
				if (!wheel.running) {
					main.postDelayed(this, 15);
					return;
				}
				wheel.findViewById(R.id.turntable_start).performClick();
				whileTurning[0] = ShadowToast.getTextOfLatestToast();
			}
		}, 15);
		startWithPassword(wheel, seedUser().getString("password"));
		// Waits for both the mid-spin tap and the end of the spin.
		Phone.waitFor(() -> whileTurning[0] != null && !wheel.running);
		assertEquals("正在产生结果", whileTurning[0]);
		// The mid-spin tap started no second password screen.
		assertNull(shadowOf(wheel).getNextStartedActivity());// the password is asked once
		int balance = ProtocolClient.getUserInfo().getACoins();
		// Prize = new balance − (old balance − stake). For example, 5000 coins, a 2000 stake and a
		// new balance of 4000 give a prize of 1000; a prize of 0 pays a ticket instead.
		int prize = balance - (coins - 2000);// one stake taken
		assertEquals(prize == 0 ? "恭喜您获得一张彩票" : "恭喜您获得" + prize + "金币", ShadowToast.getTextOfLatestToast());
		assertEquals("" + balance, wheel.balanceText.getText().toString());
		assertEquals("" + balance, LotteryTest.text(home, R.id.money_total_balance));
		// A ticket is added only when no coins were won.
		assertEquals(seedUser().getInt("tickets") + (prize == 0 ? 1 : 0), ProtocolClient.getLotteryCenter().getTickets());

		JSONArray percents = Backend.seed().getJSONObject("wheel").getJSONArray("percents");
		int sector = 0;
		// Finds the sector whose percent equals the prize as a share of the stake: a prize of 1000
		// on 2000 is 50. If none matches, getInt runs past the array and throws.
		while (percents.getInt(sector) != prize * 100 / 2000) {
			sector++;
		}
		Animation spin = wheel.table.getAnimation();
		Transformation end = new Transformation();
		// Evaluates the spin at its last instant to get the resting rotation.
		spin.getTransformation(spin.getStartTime() + spin.getDuration(), end);
		float[] m = new float[9];
		end.getMatrix().getValues(m);
		// atan2 of the matrix's sine and cosine terms gives the rotation in degrees. Adding 60°
		// per sector and taking floorMod 360 should land near 0. For example, −121° on sector 2
		// gives −1, which becomes 359.
		long off = Math.floorMod(Math.round(Math.toDegrees(Math.atan2(m[Matrix.MSKEW_Y], m[Matrix.MSCALE_X]))) + sector * 60, 360);
		// Within 19° either side of the sector's centre.
		assertTrue("stops " + off + " degrees off sector " + sector, off <= 19 || off >= 341);
	}

	@Test
	public void stakeIsCheckedAfterThePasswordOncePerRun() throws Exception {
		// A balance above 100000, so the stake cap shows as 100000 rather than as the balance.
		seedUser().put("coins", 150000);
		TurnTable wheel = openWheel();
		int coins = ProtocolClient.getUserInfo().getACoins();
		wheel.stakeInput.setText("123456");
		assertEquals("100000", wheel.stakeInput.getText().toString());
		// An empty stake is checked only after the password, which is why the stake toast follows
		// it.
		wheel.stakeInput.setText("");
		startWithPassword(wheel, seedUser().getString("password"));
		waitForToast("请下注");
		assertTrue(AppState.passwordVerified);
		// A leading zero is dropped from the stake.
		wheel.stakeInput.setText("0999");
		assertEquals("999", wheel.stakeInput.getText().toString());
		wheel.findViewById(R.id.turntable_start).performClick();
		// With the password verified this run, start asks for no password and the stake rule
		// answers alone.
		assertNull(shadowOf(wheel).getNextStartedActivity());
		assertEquals("赌注最少1000", ShadowToast.getTextOfLatestToast());
		// A refused stake takes no coins.
		assertEquals(coins, ProtocolClient.getUserInfo().getACoins());
	}

	@Test
	public void wrongPasswordStopsTheSpin() throws Exception {
		TurnTable wheel = openWheel();
		int coins = ProtocolClient.getUserInfo().getACoins();
		wheel.stakeInput.setText("2000");
		// One extra digit makes the password wrong.
		startWithPassword(wheel, seedUser().getString("password") + "0");
		waitForToast("密码不匹配");
		assertFalse(AppState.passwordVerified);
		// A wrong password starts no animation.
		assertNull(wheel.table.getAnimation());
		assertEquals(coins, ProtocolClient.getUserInfo().getACoins());
		startWithPassword(wheel, seedUser().getString("password"));// asked again
		Phone.waitFor(() -> wheel.table.getAnimation() != null);
	}

	@Test
	public void balanceUnder1000LocksTheStake() throws Exception {
		// A balance under 1000 locks the wheel when it opens.
		seedUser().put("coins", 0);
		TurnTable wheel = openWheel();
		int coins = ProtocolClient.getUserInfo().getACoins();
		assertTrue(coins < 1000);
		assertEquals("余额不足,无法启动", ShadowToast.getTextOfLatestToast());
		assertEquals("" + coins, wheel.balanceText.getText().toString());
		View mask = wheel.findViewById(R.id.turntable_mask);
		assertEquals(View.VISIBLE, mask.getVisibility());
		// The mask consumes touches so nothing under it reacts.
		assertTrue(mask.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0)));
		assertFalse(wheel.stakeInput.isClickable());
	}
}
