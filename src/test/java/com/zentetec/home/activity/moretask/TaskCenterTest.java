/*
 * Drives the task center page opened from Home: its intro screen, the wall and ad rows built from
 * the server's channel switches, taps into the ad networks, reward uploads, and the loading
 * dialog. setUp starts Home and reads the switches once, and row() finds a row by the name the
 * server gave its type, so the tests do not depend on row order. After each reward the ad rows are
 * rebuilt, so completion is seen as the old row being detached and the row count returning to
 * ADS.size(). Network loss is simulated by clearing the active network on the shadow
 * ConnectivityManager.
 */
package com.zentetec.home.activity.moretask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.zentetec.HomeActivity;
import com.zentetec.R;
import com.zentetec.api.ProtocolClient;
import com.zentetec.backend.Phone;
import com.zentetec.home.model.AdItem;
import com.zentetec.tools.AppState;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TaskCenterTest {
	/**
	 * The wall and ad types the page is expected to show; the server lists more than these.
	 */
	private static final List<Integer> WALLS = Arrays.asList(1, 2, 3, 4), ADS = Arrays.asList(1, 3, 5, 6);
	private HomeActivity home;
	private HashMap<String, ArrayList<AdItem>> server;// the rows 70001 gives this user

	@Before
	public void setUp() throws Exception {
		Phone.setUp();
		home = Phone.startHome();
		// Fetched once per test; row and known both read it.
		server = ProtocolClient.getChannelSwitches();
	}

	@After
	public void tearDown() {
		Phone.tearDown();
	}

	@Test
	public void introShowsUntilTurnedOff() {
		TaskCenter center = open();
		// The first open of the page starts the intro.
		Intent intro = shadowOf(center).getNextStartedActivity();
		assertEquals(IntroduceActivity.class.getName(), intro.getComponent().getClassName());
		IntroduceActivity guide = Robolectric.buildActivity(IntroduceActivity.class, intro).setup().get();
		((CheckBox) guide.findViewById(R.id.introduce_switch)).performClick();
		guide.findViewById(R.id.exit).performClick();
		assertTrue(guide.isFinishing());
		center.finish();

		// The second open starts nothing, and the flag is stored as false.
		assertNull(shadowOf(open()).getNextStartedActivity());
		assertFalse(AppState.showIntroduce);
	}

	@Test
	public void rowsAreTheServersKnownTypesShownAfterTheLoadingDialog() {
		TaskCenter center = open();
		// The dialog was shown while loading and is closed once taskData is in.
		assertTrue(ShadowDialog.getShownDialogs().contains(center.loadingDialog));
		assertEquals("正在获取广告信息...", shadowOf(center.loadingDialog).getMessage().toString());
		assertFalse(center.loadingDialog.isShowing());

		List<String> walls = known(server.get("wall"), WALLS), ads = known(server.get("ad"), ADS);
		// Unknown types must be filtered out: the server lists more rows than are shown.
		assertTrue(walls.size() == WALLS.size() && walls.size() < server.get("wall").size());
		assertTrue(ads.size() == ADS.size() && ads.size() < server.get("ad").size());
		assertEquals(walls, names(center, R.id.task_center_wall));
		assertEquals(ads, names(center, R.id.task_center_ad));
		// Wall row 1 has no image, while ad row 1 uses the ad_icon resource.
		assertNull(image(row(center, R.id.task_center_wall, 1)).getDrawable());
		assertEquals(R.drawable.ad_icon, shadowOf(image(row(center, R.id.task_center_ad, 1)).getDrawable()).getCreatedFromResId());
	}

	@Test
	public void rowsOpenTheirSdksAndAdRewardsShowOnHome() throws Exception {
		int before = Integer.parseInt(text(home, R.id.money_total_balance));
		TaskCenter center = open();
		// Each counter is read before the taps, so every check below is a rise of exactly one.
		int youmi = net.youmi.android.offers.OffersManager.getInstance(center).wallShownCount;
		int escore = com.qiang.escore.scorewall.b_2.a((Context) center).wallShownCount;
		int zmad = com.ZMAD.score.c.wallShownCount, miidi = net.miidiwall.SDK.AdWall.wallShownCount;
		// One tap per wall type, each of which must open its own wall once.
		for (int type : WALLS) {
			row(center, R.id.task_center_wall, type).performClick();
		}
		assertEquals(youmi + 1, net.youmi.android.offers.OffersManager.getInstance(center).wallShownCount);
		assertEquals(escore + 1, com.qiang.escore.scorewall.b_2.a((Context) center).wallShownCount);
		assertEquals(zmad + 1, com.ZMAD.score.c.wallShownCount);
		assertEquals(miidi + 1, net.miidiwall.SDK.AdWall.wallShownCount);

		int spot = net.youmi.android.spot.SpotManager.getInstance(center).shownCount;
		rewarded(center, 1);
		assertEquals(spot + 1, net.youmi.android.spot.SpotManager.getInstance(center).shownCount);
		// Held before the reward, so the check looks at this instance.
		com.ZMAD.e.a_2 zmadAd = center.zmadAd;
		rewarded(center, 3);
		assertEquals(1, zmadAd.shownCount);
		int full = com.zkmm.adsdk.AdDisplayer.getInstance(center).shownCount;
		rewarded(center, 5);
		assertEquals(full + 1, com.zkmm.adsdk.AdDisplayer.getInstance(center).shownCount);
		assertFalse(center.loadingDialog.isShowing());
		// Held before the reward, so d() is asked of this instance.
		com.guomob.screen.a_2 screenAd = center.screenAd;
		rewarded(center, 6);
		assertTrue(screenAd.d());// loaded: its load callback asked for the reward

		// Expected balance: the start plus each seeded ad's coins, once each.
		int coins = before + seedAd(1).getInt("coins") + seedAd(3).getInt("coins") + seedAd(5).getInt("coins") + seedAd(6).getInt("coins");
		assertEquals(coins, ProtocolClient.getUserInfo().getACoins());
		center.findViewById(R.id.common_back).performClick();
		home.findViewById(R.id.main_self).performClick();// the Home header is refreshed by this tab's fetch
		Phone.waitFor(() -> text(home, R.id.money_total_balance).equals("" + coins));
		assertEquals("" + coins, text(home, R.id.exchange_total_balance));
	}

	@Test
	public void adRewardIsRefusedPastItsLimit() throws Exception {
		TaskCenter center = open();
		int before = ProtocolClient.getUserInfo().getACoins();
		// The first limit rewards are paid; the next one must be refused.
		int limit = seedAd(6).getInt("limit");
		for (int i = 0; i < limit; i++) {
			rewarded(center, 6);
		}
		View row = row(center, R.id.task_center_ad, 6);
		reward(center, row);
		assertEquals("没抢到，不担心，后面名额妥妥的，请关注最新公告噢", ShadowToast.getTextOfLatestToast());
		assertSame(row, row(center, R.id.task_center_ad, 6));// no reload after a refusal
		// Only limit rewards were paid.
		assertEquals(before + limit * seedAd(6).getInt("coins"), ProtocolClient.getUserInfo().getACoins());
	}

	@Test
	public void fullScreenAdFailureAndTheDialogsBackKeyAndCancel() {
		TaskCenter center = open();
		int before = ProtocolClient.getUserInfo().getACoins();
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no network, the full-screen ad fails to load.
		shadowOf(cm).setActiveNetworkInfo(null);
		Dialog shown = center.loadingDialog;
		row(center, R.id.task_center_ad, 5).performClick();
		// Waiting for a different dialog instance makes sure the one checked is the dialog this
		// tap opened, now closed.
		Phone.waitFor(() -> center.loadingDialog != shown && !center.loadingDialog.isShowing());
		assertEquals("广告加载失败,请重试.", ShadowToast.getTextOfLatestToast());
		// The mask is cleared after the failure.
		assertEquals(View.GONE, center.maskView.getVisibility());

		showDialogOf(center, row(center, R.id.task_center_ad, 5));
		// The back key closes the dialog but leaves the page open.
		center.loadingDialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertFalse(center.loadingDialog.isShowing());
		assertFalse(center.isFinishing());
		int toasts = ShadowToast.shownToastCount();
		Phone.waitFor(() -> ShadowToast.shownToastCount() == toasts + 1);// the request still fails

		showDialogOf(center, row(center, R.id.task_center_ad, 5));
		// Cancelling the dialog finishes the page, and the failed request still toasts.
		center.loadingDialog.cancel();
		Phone.waitFor(() -> center.isFinishing() && ShadowToast.shownToastCount() == toasts + 2);
		// No coins were paid for any failed attempt.
		assertEquals(before, ProtocolClient.getUserInfo().getACoins());
	}

	@Test
	public void tabsSwitchTheFlipperTheMaskHoldsTouchesAndBackCloses() {
		TaskCenter center = open();
		ViewFlipper flipper = center.findViewById(R.id.task_center_flipper);
		View wallTab = center.findViewById(R.id.more_task_wall), adTab = center.findViewById(R.id.more_task_ad);
		// Each tab switches the flipper and swaps the pressed background between the tabs.
		adTab.performClick();
		assertEquals(1, flipper.getDisplayedChild());
		assertEquals(R.drawable.earnbar_pressed, shadowOf(adTab.getBackground()).getCreatedFromResId());
		assertEquals(R.drawable.earnbar, shadowOf(wallTab.getBackground()).getCreatedFromResId());
		wallTab.performClick();
		assertEquals(0, flipper.getDisplayedChild());
		assertEquals(R.drawable.earnbar_pressed, shadowOf(wallTab.getBackground()).getCreatedFromResId());
		assertEquals(R.drawable.earnbar, shadowOf(adTab.getBackground()).getCreatedFromResId());

		View row = row(center, R.id.task_center_ad, 1);
		row.performClick();
		// A tap on an ad row raises the mask and shows a hint.
		assertEquals(View.VISIBLE, center.maskView.getVisibility());
		assertEquals("请点击广告,确保顺利获取金币.", ShadowToast.getTextOfLatestToast());
		long t = SystemClock.uptimeMillis();
		// A touch on the mask is consumed and answered with a warning.
		assertTrue(center.maskView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0)));
		assertEquals("请正常执行点击操作,否则无法正常获取积分", ShadowToast.getTextOfLatestToast());
		// After 3.5 s of main-looper time, the hint shows again.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
		assertEquals("请点击广告,确保顺利获取金币.", ShadowToast.getTextOfLatestToast());
		// The reward then finishes: the mask goes, the tapped row is detached, and the ad rows are
		// rebuilt.
		Phone.waitFor(() -> center.maskView.getVisibility() == View.GONE && row.getParent() == null
				&& ((LinearLayout) center.findViewById(R.id.task_center_ad)).getChildCount() == ADS.size());

		center.findViewById(R.id.common_back).performClick();
		assertTrue(center.isFinishing());
	}

	@Test
	public void escoreWallReportsReachThePointsHandler() throws Exception {
		TaskCenter center = open();
		com.qiang.escore.scorewall.b_2 wall = com.qiang.escore.scorewall.b_2.a((Context) center);
		wall.totalScore += 40;// points its server awarded for an offer
		// The expected line: the difference between totalScore and reportedScore, then totalScore,
		// then unit.
		String expected = "易积分回调--->" + (wall.totalScore - wall.reportedScore) + "," + wall.totalScore + "," + wall.unit;
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// Stdout goes to a UTF-8 buffer with autoflush, so the callback line can be searched while
		// waiting.
		System.setOut(new PrintStream(printed, true, "UTF-8"));
		try {
			row(center, R.id.task_center_wall, 2).performClick();
			Phone.waitFor(() -> new String(printed.toByteArray(), StandardCharsets.UTF_8).contains("易积分回调"));
		} finally {
			// Restored in finally, so a failed wait does not leave later tests printing into the
			// buffer.
			System.setOut(out);
		}
		assertTrue(new String(printed.toByteArray(), StandardCharsets.UTF_8).contains(expected));

		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		// Offline, the same wall reports the update failure as a toast carrying the NO_NETWORK
		// code.
		shadowOf(cm).setActiveNetworkInfo(null);
		row(center, R.id.task_center_wall, 2).performClick();
		Phone.waitFor(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().startsWith("[updateScoreFailed]"));
		assertEquals("[updateScoreFailed]:" + com.qiang.escore.scorewall.b_2.NO_NETWORK + "/网络不可用", ShadowToast.getTextOfLatestToast());
	}

	/** Touches the task tile on Home as a user does and opens the page it starts, once its rows are in. */
	private TaskCenter open() {
		Intent next = Phone.tapTile(home, R.id.home_task_center);
		assertEquals(TaskCenter.class.getName(), next.getComponent().getClassName());
		TaskCenter center = Robolectric.buildActivity(TaskCenter.class, next).setup().get();
		// taskData is set once the rows have arrived, so every test starts with rows present.
		Phone.waitFor(() -> center.taskData != null);
		return center;
	}

	/** Taps the ad row of this type, waits for its reward upload and the reload of the ad rows. */
	private void rewarded(TaskCenter center, int type) {
		View row = row(center, R.id.task_center_ad, type);
		reward(center, row);
		LinearLayout ads = center.findViewById(R.id.task_center_ad);
		// The row reference is kept because the rebuild detaches it; its detachment plus a full
		// row count marks the end.
		Phone.waitFor(() -> row.getParent() == null && ads.getChildCount() == ADS.size());
	}

	private static void reward(TaskCenter center, View row) {
		row.performClick();
		// The mask appearing and then going brackets one reward attempt.
		Phone.waitFor(() -> center.maskView.getVisibility() == View.VISIBLE);
		Phone.waitFor(() -> center.maskView.getVisibility() == View.GONE);
	}

	/** Taps the row and runs the main looper only until its loading dialog shows. */
	private static void showDialogOf(TaskCenter center, View row) {
		Dialog shown = center.loadingDialog;
		row.performClick();
		// Runs one main-looper task at a time, so the new dialog is caught while it is showing,
		// before the failed request closes it.
		while (center.loadingDialog == shown) {
			shadowOf(Looper.getMainLooper()).runOneTask();
		}
		assertTrue(center.loadingDialog.isShowing());
	}

	/** The row the server named for this type. */
	private View row(TaskCenter center, int container, int type) {
		String name = null;
		// The last item of the type wins. If none has the type, name stays null, no row matches,
		// and the error below is thrown.
		for (AdItem item : server.get(container == R.id.task_center_wall ? "wall" : "ad")) {
			name = item.getType() == type ? item.getName() : name;
		}
		LinearLayout rows = center.findViewById(container);
		for (int i = 0; i < rows.getChildCount(); i++) {
			if (((TextView) rows.getChildAt(i).findViewById(R.id.task_item_name)).getText().toString().equals(name)) {
				return rows.getChildAt(i);
			}
		}
		throw new AssertionError("no row " + name);
	}

	private static List<String> names(TaskCenter center, int container) {
		LinearLayout rows = center.findViewById(container);
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < rows.getChildCount(); i++) {
			names.add(((TextView) rows.getChildAt(i).findViewById(R.id.task_item_name)).getText().toString());
		}
		return names;
	}

	/**
	 * Keeps the server's order, which is compared with the on-screen order.
	 */
	private static List<String> known(List<AdItem> items, List<Integer> types) {
		List<String> names = new ArrayList<String>();
		for (AdItem item : items) {
			if (types.contains(item.getType())) {
				names.add(item.getName());
			}
		}
		return names;
	}

	private static ImageView image(View row) {
		return row.findViewById(R.id.task_item_image);
	}

	private static String text(HomeActivity home, int id) {
		return ((TextView) home.findViewById(id)).getText().toString();
	}

	/** The seed's ad of this type for the default channel. */
	private static JSONObject seedAd(int type) throws Exception {
		// Reads the seed file on each call, so the values come from the file as written.
		JSONObject seed = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/server/seed.json")), StandardCharsets.UTF_8));
		JSONArray ads = seed.getJSONObject("ads").getJSONObject("default").getJSONArray("ad");
		for (int i = 0; i < ads.length(); i++) {
			if (ads.getJSONObject(i).getInt("type") == type) {
				return ads.getJSONObject(i);
			}
		}
		throw new AssertionError("no seed ad " + type);
	}
}
