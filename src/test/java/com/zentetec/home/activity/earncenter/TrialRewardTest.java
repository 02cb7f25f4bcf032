/*
 * Follows a sign-in app from its page through the trial watcher to the reward. The app is
 * installed in the shadow package manager and put in front with Phone.foreground, and the test
 * then polls toasts as the watcher counts down in 5-second steps. Afterwards it checks the server
 * balance, the center's and the server's lists, and Home's shown balance. A repeat claim must
 * change nothing.
 */
package com.zentetec.home.activity.earncenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import com.zentetec.HomeActivity;
import com.zentetec.R;
import com.zentetec.api.ProtocolClient;
import com.zentetec.backend.Phone;
import com.zentetec.home.model.AppInfo;
import com.zentetec.tools.AppState;
import com.zentetec.tools.ProtocolDecryptor;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The trial watcher's poller runs every 5 s for the whole class: one test only. */
@RunWith(RobolectricTestRunner.class)
public class TrialRewardTest {

	@Before
	public void setUp() throws Exception {
		Phone.setUp();
	}

	@After
	public void tearDown() {
		Phone.tearDown();
	}

	/**
	 * A sign-in app, installed and started from its page, counts down while in front; then the
	 * server credits its coins once, the coins are shown, the app leaves the lists, and Home shows the
	 * new balance. The server refuses a second reward.
	 */
	@Test
	public void anAppTriedInFrontIsRewardedOnce() throws Exception {
		HomeActivity home = Phone.startHome();
		EarnMoneyCenter center = Earn.center(home);
		Earn.tab(center, R.id.earn_center_sign, EarnMoneyCenter.signListView);
		AppInfo app = EarnMoneyCenter.signList.get(0);
		// The balance is read from the server before the trial, so the reward can be measured as
		// the difference.
		int balance = ProtocolClient.getUserInfo().getACoins();
		Earn.install(app.getPackageName());
		IntroduceActivity page = Earn.page(EarnMoneyCenter.signListView, 0);
		page.findViewById(R.id.introduce_go).performClick();
		assertTrue(page.isFinishing());

		Phone.foreground(app.getPackageName());
		AppInfo trial = AppState.appMap.get(app.getPackageName());
		Phone.waitFor(() -> ShadowToast.shownToastCount() > 0);
		assertEquals("温馨提示:本次体验" + app.getTrialSeconds() + "秒,即可获得奖励金币.", ShadowToast.getTextOfLatestToast());
		// The first toast comes after one poll, so the remaining seconds are the trial time less
		// 5, e.g. 30 seconds leaves "25".
		assertEquals(String.valueOf(app.getTrialSeconds() - 5), trial.getRemainingSeconds());
		Phone.waitFor(() -> ShadowToast.getTextOfLatestToast().contains("成功获得金币"));
		// The reward is taken from the server balance, e.g. 150 before and 170 after give 20
		// coins, and the toast must name that amount.
		int coins = ProtocolClient.getUserInfo().getACoins() - balance;
		assertTrue(coins > 0);
		assertEquals("温馨提示:由于您有效完成软件操作，大幅缩短体验时间，成功获得金币" + coins + ",可以退出", ShadowToast.getTextOfLatestToast());
		assertFalse(EarnMoneyCenter.signList.contains(app));
		assertFalse(Earn.served(20005).contains(app.getId()));

		// Tapping main_self makes Home show the new balance. The balance is polled because it may
		// update after the tap returns.
		home.findViewById(R.id.main_self).performClick();
		Phone.waitFor(() -> String.valueOf(balance + coins).equals(Earn.text(home.getWindow().getDecorView(), R.id.money_total_balance)));

		int shown = ShadowToast.shownToastCount();
		Phone.waitFor(() -> ShadowToast.shownToastCount() > shown);// a later poll, the app still in front
		assertEquals(balance + coins, ProtocolClient.getUserInfo().getACoins());
		// The task status reply is decrypted with ProtocolDecryptor before it is parsed. The test
		// expects err 103 and an unchanged balance for the repeat claim.
		JSONObject again = new JSONObject(ProtocolDecryptor.decrypt(ProtocolClient.getTaskStatus(Integer.valueOf(app.getId()))));
		assertEquals(103, again.getInt("err"));
		assertEquals(balance + coins, ProtocolClient.getUserInfo().getACoins());
	}
}
