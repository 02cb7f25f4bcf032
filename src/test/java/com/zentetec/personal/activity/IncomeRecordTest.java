/*
 * Checks the income record screen against what the server holds. Each test opens the screen from a
 * row on the home screen. It then compares the six sum labels and the list rows, written as
 * name|money with |member appended where that column shows. Expected values are either computed
 * from ProtocolClient replies or read straight from the seed file. Tab clicks and scrolls start
 * requests that finish later, so tab(), settle() and scroll() idle the main looper and then poll
 * the activity's loadingDialog or loading flag before anything is read. The Android and iOS home
 * rows open the same activity.
 */
package com.zentetec.personal.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.zentetec.HomeActivity;
import com.zentetec.R;
import com.zentetec.api.ProtocolClient;
import com.zentetec.backend.Phone;
import com.zentetec.home.model.AdItem;
import com.zentetec.home.model.AppInfo;
import com.zentetec.tools.ProtocolDecryptor;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class IncomeRecordTest {

	@Before
	public void setUp() throws Exception {
		Phone.setUp();
	}

	@After
	public void tearDown() {
		Phone.tearDown();
	}

	@Test
	public void androidRecordsShowWhatTheServerCredited() throws Exception {
		HomeActivity home = Phone.startHome();
		// Uses the first app that the server lists for command 20002 on page 1; its trial coins
		// become the expected income of the first tab.
		AppInfo app = ProtocolClient.getAppList(20002, 1).get(0);
		int trial = trial(app);
		AdItem ad = ProtocolClient.getChannelSwitches().get("ad").get(0);
		String adCoins = ProtocolClient.getAdReward(ad.getType());
		int[] promotion = promotion(false);

		IncomeRecordActivity screen = open(home, R.id.personal_inrecord);
		// The sums are in the order exp total, exp today, cap total, cap today, act total, act
		// today. The trial coins and the ad reward each fill both their total and their today
		// label, so both are expected to count as today's income.
		assertEquals(Arrays.asList("" + trial, "" + trial, "" + promotion[0], "" + promotion[1], adCoins, adCoins), sums(screen));
		assertEquals(Collections.singletonList(app.getName() + "|" + trial), rows(screen));

		tab(screen, R.id.income_cap);
		List<String> capRows = promotionRows(false);
		assertEquals(capRows, rows(screen));
		// The name column header is checked after switching to the cap tab.
		assertEquals("项目名称", text(screen, R.id.income_name));
		tab(screen, R.id.income_more);
		assertEquals(Collections.singletonList(ad.getName() + "|" + adCoins), rows(screen));
		// The member column is hidden on the more tab; the ad row shows only name and coins.
		assertEquals(View.GONE, screen.findViewById(R.id.income_memberid).getVisibility());
		screen.findViewById(R.id.income_cap).performClick();
		assertEquals(capRows, rows(screen));// at once, before its page arrives: its own rows
		// Waiting for the cap tab's request keeps its reply from arriving after the switch to the
		// first tab.
		settle(screen);
		tab(screen, R.id.income_exp);
		assertEquals(Collections.singletonList(app.getName() + "|" + trial), rows(screen));
	}

	@Test
	public void iosRecordsComeFromTheIosCommands() throws Exception {
		IncomeRecordActivity screen = open(Phone.startHome(), R.id.personal_inrecord_ios);
		int[] promotion = promotion(true);
		// Only iOS members feed the iOS promotion sums; the trial and ad sums stay at 0.
		assertEquals(Arrays.asList("0", "0", "" + promotion[0], "" + promotion[1], "0", "0"), sums(screen));
		assertEquals(0, rows(screen).size());
		tab(screen, R.id.income_cap);
		assertEquals(promotionRows(true), rows(screen));
		tab(screen, R.id.income_more);// the code asks nothing here for iOS: an empty tab, nothing more
		assertEquals(0, rows(screen).size());
		scroll(screen);
		// Scrolling the empty more tab gives its own end-of-records toast.
		assertEquals("更多收入记录已经全部显示", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void scrollingLoadsPagesUntilTheLastOne() throws Exception {
		HomeActivity home = Phone.startHome();
		List<String> expected = new ArrayList<String>();
		// Because each app is inserted at the front, the list ends up newest first: apps A and B
		// from 20002 and C from 20005 give C, B, A.
		for (int cmd : new int[] { 20002, 20005 }) {
			for (AppInfo app : ProtocolClient.getAppList(cmd, 1)) {
				expected.add(0, app.getName() + "|" + trial(app));
			}
		}
		// This needs at least pageSize apps in the seed, or subList throws. The second scroll must
		// show them all, so there can be no more than two pages' worth.
		int pageSize = seed().getInt("page_size");
		IncomeRecordActivity screen = open(home, R.id.personal_inrecord);
		assertEquals(expected.subList(0, pageSize), rows(screen));
		scroll(screen);
		assertEquals(expected, rows(screen));
		scroll(screen);// the page after the last is empty
		assertEquals(expected, rows(screen));
		// After the empty page, a further scroll only toasts and leaves the rows as they are.
		scroll(screen);
		assertEquals("您的收入记录已经全部显示", ShadowToast.getTextOfLatestToast());
		assertEquals(expected, rows(screen));

		tab(screen, R.id.income_cap);
		tab(screen, R.id.income_exp);// back on the first tab: page 1 again, then page 2 on scrolling
		assertEquals(expected.subList(0, pageSize), rows(screen));
		scroll(screen);
		assertEquals(expected, rows(screen));
	}

	@Test
	public void aFailedLoadShowsTheFailureAndTheTabsStillWork() throws Exception {
		HomeActivity home = Phone.startHome();
		// With the environment torn down before the screen opens, its requests fail.
		Phone.tearDown();
		try {
			IncomeRecordActivity screen = open(home, R.id.personal_inrecord);
			assertEquals("获取信息失败", ShadowToast.getTextOfLatestToast());
			tab(screen, R.id.income_cap);
			// After a failed load, the cap tab opens with an empty list.
			assertEquals(0, rows(screen).size());
		} finally {
			Phone.setUp();// for tearDown
		}
	}

	private static IncomeRecordActivity open(HomeActivity home, int row) {
		home.findViewById(row).performClick();
		Intent intent = Phone.nextStarted(home);
		// setup() runs create through resume, and that is where the first tab's load starts.
		return Robolectric.buildActivity(IncomeRecordActivity.class, intent).setup().get();
	}

	private static int trial(AppInfo app) throws Exception {
		// The task status reply is decrypted first; its JSON carries the credited trial coins.
		String reply = ProtocolClient.getTaskStatus(Integer.valueOf(app.getId()));
		return new JSONObject(ProtocolDecryptor.decrypt(reply)).getInt("coins");
	}

	private static JSONObject seed() throws Exception {
		// The path is relative to the working directory, so these tests must run from the project
		// root.
		return new JSONObject(new String(Files.readAllBytes(new File("stubs/server/seed.json").toPath()), "UTF-8"));
	}

	/** The seed members' coins the server credited as promotion income: in all, and today. */
	private static int[] promotion(boolean ios) throws Exception {
		JSONArray members = seed().getJSONArray("members");
		// Index 0 holds all promotion coins and index 1 today's. Members with coins 5 at days_ago
		// 0 and coins 3 at days_ago 2 give {8, 5}.
		int[] sums = new int[2];
		for (int i = 0; i < members.length(); i++) {
			JSONObject m = members.getJSONObject(i);
			if (m.getBoolean("ios") == ios) {
				sums[0] += m.getInt("coins");
				sums[1] += m.getInt("days_ago") == 0 ? m.getInt("coins") : 0;
			}
		}
		return sums;
	}

	private static List<String> promotionRows(boolean ios) throws Exception {
		JSONArray members = seed().getJSONArray("members");
		List<String> rows = new ArrayList<String>();
		for (int i = 0; i < members.length(); i++) {
			JSONObject m = members.getJSONObject(i);
			// Members with 0 coins add nothing to the sums and get no row. Each row keeps the
			// member column: project|coins|member.
			if (m.getBoolean("ios") == ios && m.getInt("coins") > 0) {
				rows.add(m.getString("project") + "|" + m.getInt("coins") + "|" + m.getString("member"));
			}
		}
		return rows;
	}

	private static void tab(IncomeRecordActivity screen, int id) {
		screen.findViewById(id).performClick();
		settle(screen);
	}

	/** Lets the tab's request run until its loading dialog is closed again. */
	private static void settle(IncomeRecordActivity screen) {
		// Idling runs the work the click posted to the main thread, and the poll then waits for
		// the dialog to close. The failure test relies on it closing after a failed request too.
		shadowOf(Looper.getMainLooper()).idle();
		Phone.waitFor(() -> !screen.loadingDialog.isShowing());
	}

	/** Scrolls the list to its end, as a finger does, and waits for a page it asks for. */
	private static void scroll(IncomeRecordActivity screen) {
		ListView list = (ListView) screen.findViewById(R.id.income_list);
		// Moving to the last row and idling lays the list out at its end. The scroll listener is
		// then called directly, because no real fling reaches it.
		list.setSelection(list.getCount() - 1);
		shadowOf(Looper.getMainLooper()).idle();
		shadowOf(list).getOnScrollListener().onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		// Waits for the page the scroll asked for; if no request was made, the flag is already
		// false.
		Phone.waitFor(() -> !screen.loading);
	}

	private static List<String> sums(IncomeRecordActivity screen) {
		List<String> sums = new ArrayList<String>();
		for (int id : new int[] { R.id.income_exp_total, R.id.income_exp_today, R.id.income_cap_total,
				R.id.income_cap_today, R.id.income_act_total, R.id.income_act_today }) {
			sums.add(text(screen, id));
		}
		return sums;
	}

	/** Each row as the list shows it: name|money, plus |member where the member column shows. */
	private static List<String> rows(IncomeRecordActivity screen) {
		ListView list = (ListView) screen.findViewById(R.id.income_list);
		List<String> rows = new ArrayList<String>();
		// A null convertView makes the adapter build a new row for every position, so rows off
		// screen are read as well as those shown.
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			View member = row.findViewById(R.id.income_item_memberno);
			rows.add(text(row, R.id.income_item_name) + "|" + text(row, R.id.income_item_money)
					+ (member.getVisibility() == View.VISIBLE ? "|" + text(row, R.id.income_item_memberno) : ""));
		}
		return rows;
	}

	private static String text(IncomeRecordActivity screen, int id) {
		// The decor view lets the screen share the same lookup as the row views.
		return text(screen.getWindow().getDecorView(), id);
	}

	private static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}
}
