/*
 * Exercises Home's bottom tabs, its six centre tiles, the guide pages, the back key and the
 * MoneyService binding under Robolectric, with Phone.setUp and Phone.tearDown around each test.
 * Tab checks compare the flipper's page with the drawable resource that each tab button's
 * background was created from. Tile checks send raw touch events and advance the main looper's
 * clock so the press and release animations finish before the scale is read. Some tests reach into
 * Home's fields and AppState's static fields directly. seed loads the shared seed file, which
 * HomeMoreTest also uses.
 */
package com.zentetec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Instrumentation;
import android.graphics.Matrix;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Transformation;
import android.widget.Button;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.zentetec.api.ProtocolClient;
import com.zentetec.backend.Phone;
import com.zentetec.home.activity.earncenter.EarnMoneyCenter;
import com.zentetec.home.activity.eventcenter.EventCenter;
import com.zentetec.home.activity.gamecenter.GameCenter;
import com.zentetec.home.activity.moretask.TaskCenter;
import com.zentetec.home.activity.spreadcenter.SpreadCenter;
import com.zentetec.personal.model.UserInfo;
import com.zentetec.service.MoneyService;
import com.zentetec.tools.AppState;
import com.zentetec.tools.PasswordCrypto;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The Home screen's tabs, centre tiles, guide, back key and service binding. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

	@Before
	public void setUp() throws Exception {
		Phone.setUp();
	}

	@After
	public void tearDown() {
		Phone.tearDown();
	}

	@Test
	public void tabsSwitchPagesAndTheSelfTabShowsTheServersUser() throws Exception {
		HomeActivity home = Phone.startHome();
		ViewFlipper flipper = (ViewFlipper) home.findViewById(R.id.main_flipper);
		// Home starts with its own tab pressed.
		assertEquals(R.drawable.home_pressed, background(home, R.id.main_home));

		tap(home, R.id.main_more);
		// The more tab is page 3, and the home button turns back to its plain drawable.
		assertEquals(3, flipper.getDisplayedChild());
		assertEquals(R.drawable.home, background(home, R.id.main_home));
		assertEquals(R.drawable.more_pressed, background(home, R.id.main_more));

		tap(home, R.id.main_checkin);
		assertEquals(1, flipper.getDisplayedChild());
		// Leaving a tab restores that tab's plain drawable.
		assertEquals(R.drawable.more, background(home, R.id.main_more));
		assertEquals(R.drawable.exchange_pressed, background(home, R.id.main_checkin));

		// an exchange on the server changes balance and exchanged amount; the self tab fetches them
		JSONObject seed = seed();
		JSONObject option = seed.getJSONArray("exchanges").getJSONObject(0);
		// Redeems the first seeded exchange option with the seeded password after passing it
		// through PasswordCrypto.encrypt, changing the user on the server.
		assertTrue(ProtocolClient.redeem(option.getInt("id"), PasswordCrypto.encrypt(seed.getJSONObject("user").getString("password"))));
		// Fetched after the redemption, so the expected balances include it.
		UserInfo user = ProtocolClient.getUserInfo();
		tap(home, R.id.main_self);
		assertEquals(2, flipper.getDisplayedChild());
		// After leaving the checkin tab its button shows the exchanged drawable, not plain
		// exchange.
		assertEquals(R.drawable.exchanged, background(home, R.id.main_checkin));
		assertEquals(R.drawable.personal_pressed, background(home, R.id.main_self));
		// The self tab loads the user after a delay, so the first field is awaited and the rest
		// are then read directly; each balance appears on two pages.
		Phone.waitFor(() -> text(home, R.id.money_total_balance).equals("" + user.getACoins()));
		assertEquals("" + user.getACoins(), text(home, R.id.exchange_total_balance));
		assertEquals("" + user.getECoins(), text(home, R.id.money_exch_balance));
		assertEquals("" + user.getECoins(), text(home, R.id.exchange_exch_balance));
		assertEquals(user.getMid(), text(home, R.id.earnmoney_code));
		// The VIP badge is visible exactly when the user is verified.
		assertEquals(user.isVerified(), home.findViewById(R.id.earnmoney_vip).getVisibility() == View.VISIBLE);

		tap(home, R.id.main_home);
		assertEquals(0, flipper.getDisplayedChild());
		assertEquals(R.drawable.personal, background(home, R.id.main_self));
		assertEquals(R.drawable.home_pressed, background(home, R.id.main_home));
	}

	@Test
	public void eachTileShrinksOnPressAndOpensItsCentreWhenReleased() {
		HomeActivity home = Phone.startHome();
		// Each pair is a tile and its finger marker; centres[i] is the screen that tile i opens.
		int[][] tiles = { { R.id.home_earn_center, R.id.home_earn_finger }, { R.id.home_spread_center, R.id.home_spread_finger },
				{ R.id.home_event_center, R.id.home_event_finger }, { R.id.home_newcomer, R.id.home_newcomer_finger },
				{ R.id.home_game_center, R.id.home_game_finger }, { R.id.home_task_center, R.id.home_task_finger } };
		Class<?>[] centres = { EarnMoneyCenter.class, SpreadCenter.class, EventCenter.class, GuideActivity.class, GameCenter.class, TaskCenter.class };
		for (int i = 0; i < tiles.length; i++) {
			View tile = home.findViewById(tiles[i][0]);
			View finger = home.findViewById(tiles[i][1]);
			assertEquals(View.INVISIBLE, finger.getVisibility());
			touch(tile, MotionEvent.ACTION_DOWN);
			// The finger appears on ACTION_DOWN itself, before the looper runs.
			assertEquals(View.VISIBLE, finger.getVisibility());
			runFor(500);
			// After the press animation the tile stays held at 0.9 scale, and a press alone starts
			// nothing.
			assertEquals(0.9f, scale(tile), 0.001f);
			assertNull(shadowOf(home).getNextStartedActivity());

			// Release scales the tile back to 1, hides the finger and starts the centre; the
			// newcomer tile opens GuideActivity.
			touch(tile, MotionEvent.ACTION_UP);
			runFor(500);
			assertEquals(1f, scale(tile), 0.001f);
			assertEquals(View.INVISIBLE, finger.getVisibility());
			assertEquals(centres[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		}
	}

	@Test
	public void guideHasFivePagesAndItsButtonClosesIt() {
		HomeActivity home = Phone.startHome();
		View tile = home.findViewById(R.id.home_newcomer);
		touch(tile, MotionEvent.ACTION_DOWN);
		// Down and up are sent with no wait between them, so the release alone starts the guide.
		touch(tile, MotionEvent.ACTION_UP);
		runFor(500);
		GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
		ViewPager pager = (ViewPager) guide.findViewById(R.id.guidePages);
		assertEquals(5, pager.getAdapter().getCount());
		Set<View> pages = new HashSet<View>();// the pager holds the pages next to the current one
		for (int i = 0; i < 5; i++) {
			pager.setCurrentItem(i, false);
			// Lets the pager lay out its children after the jump.
			shadowOf(Looper.getMainLooper()).idle();
			for (int c = 0; c < pager.getChildCount(); c++) {
				pages.add(pager.getChildAt(c));
			}
		}
		// Five distinct child views, collected while visiting each item, prove that there are five
		// separate pages.
		assertEquals(5, pages.size());
		// The start button finishes the guide.
		guide.findViewById(R.id.immediately_start).performClick();
		assertTrue(guide.isFinishing());
	}

	@Test
	public void backTwiceWithinTwoSecondsEndsTheApp() throws Exception {
		AppState.messageHandler = null;// a fresh process: no earlier test's Home holds it
		HomeActivity home = Phone.startHome();
		back(home);
		// The first press only warns with a toast and keeps Home open.
		assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
		assertFalse(home.isFinishing());
		Thread.sleep(2100);// Home reads the wall clock: a press after two seconds counts as a first one
		back(home);
		// The second press, more than two seconds after the first, warns again, so there are two
		// toasts and Home stays open.
		assertEquals(2, ShadowToast.shownToastCount());
		assertFalse(home.isFinishing());
		// A third press within two seconds of the second finishes Home.
		back(home);
		assertTrue(home.isFinishing());

		// opened again while the process lives, the new Home gets the app's messages
		new Instrumentation().callActivityOnDestroy(home);
		HomeActivity again = Phone.startHome();
		AppState.handleErrorCode(3);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, again.mainFlipper.getDisplayedChild());
	}

	@Test
	public void homeBindsMoneyServiceAndStaysAfterASubScreen() {
		HomeActivity home = Phone.startHome();
		// Binding finishes later, so the test waits for moneyService to be set.
		Phone.waitFor(() -> home.moneyService != null);
		assertEquals(MoneyService.class.getName(), home.serviceIntent.getComponent().getClassName());
		// Home's connection must be among those bound on the application.
		assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBoundServiceConnections().contains(home.serviceConnection));

		// the user opens the tutorial and comes back
		tap(home, R.id.main_more);
		tap(home, R.id.more_teach);
		assertNotNull(shadowOf(home).getNextStartedActivity());
		// Coming back with a current user set keeps Home open and starts nothing new.
		returnTo(home);
		assertFalse(home.isFinishing());
		assertNull(shadowOf(home).getNextStartedActivity());

		// without the start's user Home goes back to the start
		AppState.currentUser = null;
		returnTo(home);
		assertTrue(home.isFinishing());
		assertEquals(StartActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
	}

	private static void touch(View tile, int action) {
		// The event is at (10, 10) with down time 0 and no meta state, and its event time comes
		// from the same uptime clock that runFor moves.
		tile.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, 10, 10, 0));
	}

	/** Runs the main looper while the clock moves on (the tiles' animations take 100 ms). */
	private static void runFor(long millis) {
		// idleFor moves the clock on by the given time and runs every task that falls due within
		// it.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	private static void returnTo(HomeActivity home) {
		// Pause, stop, restart, start and resume, in the order the platform uses when the user
		// leaves for another screen and comes back.
		Instrumentation in = new Instrumentation();
		in.callActivityOnPause(home);
		in.callActivityOnStop(home);
		in.callActivityOnRestart(home);
		in.callActivityOnStart(home);
		in.callActivityOnResume(home);
	}

	private static void back(HomeActivity home) {
		// Calls onKeyDown directly rather than dispatching the key, and ignores its result.
		home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	/** The horizontal scale the tile's animation leaves it at. */
	private static float scale(View tile) {
		// Samples the tile's current animation at the present uptime; MSCALE_X of the resulting
		// matrix reads 0.9 after a finished press and 1 after release.
		Transformation t = new Transformation();
		tile.getAnimation().getTransformation(SystemClock.uptimeMillis(), t);
		float[] m = new float[9];
		t.getMatrix().getValues(m);
		return m[Matrix.MSCALE_X];
	}

	private static void tap(HomeActivity home, int id) {
		home.findViewById(id).performClick();
	}

	private static int background(HomeActivity home, int id) {
		// getCreatedFromResId gives the drawable resource the background was inflated from, so it
		// can be compared with R.drawable ids.
		return shadowOf(((Button) home.findViewById(id)).getBackground()).getCreatedFromResId();
	}

	private static String text(HomeActivity home, int id) {
		return ((TextView) home.findViewById(id)).getText().toString();
	}

	static JSONObject seed() throws Exception {
		// The path resolves against the working directory; the method is package-private so that
		// HomeMoreTest can use it too.
		return new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/server/seed.json")), StandardCharsets.UTF_8));
	}
}
