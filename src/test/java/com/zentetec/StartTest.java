/*
 * Drives the start screen under Robolectric and checks each way a start can end. It can reach Home
 * with the user the server reports, finish with a toast when the subscriber id is null or not
 * accepted, offer the wireless settings when no network is active, or give up after retries. Every
 * test runs between Phone.setUp and Phone.tearDown. A test that tears down early must therefore
 * set up again before it returns.
 */
package com.zentetec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.widget.TextView;

import com.zentetec.api.ProtocolClient;
import com.zentetec.backend.Phone;
import com.zentetec.personal.model.UserInfo;
import com.zentetec.tools.AppState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Before
	public void setUp() throws Exception {
		Phone.setUp();
	}

	@After
	public void tearDown() {
		Phone.tearDown();
	}

	@Test
	public void startReachesHomeWithTheServersUser() {
		// Phone.startHome returns the Home screen reached through the start. The expected values
		// are then read from the server with ProtocolClient rather than fixed in the test.
		HomeActivity home = Phone.startHome();
		UserInfo user = ProtocolClient.getUserInfo();
		assertEquals(user.getMid(), text(home, R.id.earnmoney_code));
		// The coin count is turned into text by joining it to an empty string, e.g. 120 becomes
		// "120", because the views hold text.
		assertEquals("" + user.getACoins(), text(home, R.id.money_total_balance));
		assertEquals("" + user.getACoins(), text(home, R.id.exchange_total_balance));
		assertEquals(AppState.versionName, "1.0");
		assertTrue(!AppState.genuine);
	}

	@Test
	public void noSimEndsTheApp() {
		Context app = RuntimeEnvironment.getApplication();
		// The shadowed subscriber id is cleared before the activity is built, so getSubscriberId
		// returns null to the start. setup() runs onCreate through onResume, so the toast and the
		// finish both happen inside it.
		shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSubscriberId(null);
		StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
		assertEquals("SIM卡未插入，真心玩不了啊", ShadowToast.getTextOfLatestToast());
		assertTrue(start.isFinishing());
	}

	@Test
	public void foreignSimEndsTheApp() {
		Context app = RuntimeEnvironment.getApplication();
		// The start is expected to refuse this subscriber id in the same way, with a toast and a
		// finish.
		shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSubscriberId("310260000000000");
		StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
		assertEquals("不支持模拟器运行", ShadowToast.getTextOfLatestToast());
		assertTrue(start.isFinishing());
	}

	@Test
	public void noNetworkOffersTheSettings() {
		Context app = RuntimeEnvironment.getApplication();
		// A null active network info is what the start sees as no connection.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("没有可用的网络", shadowOf(dialog).getTitle().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Intent settings = Phone.nextStarted(start);
		assertEquals(Settings.ACTION_WIRELESS_SETTINGS, settings.getAction());

		// A second start shows the dialog again, and its negative button must end the app. The
		// finish is polled because it may come after the click returns.
		StartActivity again = Robolectric.buildActivity(StartActivity.class).setup().get();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		Phone.waitFor(again::isFinishing);
	}

	@Test
	public void noServerRetriesThenGivesUp() {
		// Tearing down first leaves the start nothing to reach. It retries until uidRetries is
		// spent at 0, then toasts and finishes.
		Phone.tearDown();
		StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
		Phone.waitFor(start::isFinishing);
		assertEquals("网络异常,请重试..", ShadowToast.getTextOfLatestToast());
		assertEquals(0, start.uidRetries);
		// Sets up again so the @After tearDown runs on a set-up phone, as it does in every other
		// test.
		startServerForTearDown();
	}

	private static void startServerForTearDown() {
		try {
			Phone.setUp();
		} catch (Exception e) {
			// A failing setUp is rethrown as an AssertionError because this helper declares no
			// checked exceptions.
			throw new AssertionError(e);
		}
	}

	private static String text(HomeActivity home, int id) {
		return ((TextView) home.findViewById(id)).getText().toString();
	}
}
