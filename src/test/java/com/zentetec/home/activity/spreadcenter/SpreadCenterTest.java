/*
 * Drives the spread center and the screens it opens: statistics, link making and copying,
 * promotion queries with paging, rankings, and the tutorial. click() taps a view and returns the
 * intent that activity started; open() asserts the intent names the expected class and then builds
 * it, so a wrong target fails right away. Screen values are compared with ProtocolClient calls and
 * the seed file. spreadCenter waits until the member count leaves "0", which is when the
 * statistics fetch has filled the page.
 */
package com.zentetec.home.activity.spreadcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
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
import com.zentetec.home.model.FirstLevel;
import com.zentetec.home.model.PromoSummary;
import com.zentetec.home.model.RankItem;
import com.zentetec.home.model.RankResult;
import com.zentetec.more.activity.SelectRankingActivity;
import com.zentetec.personal.model.UserInfo;
import com.zentetec.tools.PasswordCrypto;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SpreadCenterTest {

	@Before
	public void setUp() throws Exception {
		Phone.setUp();
	}

	@After
	public void tearDown() {
		Phone.tearDown();
	}

	@Test
	public void statsShowTheServersCountsAndRefreshHome() throws Exception {
		HomeActivity home = Phone.startHome();
		String password = seed().getJSONObject("user").getString("password");
		// Redeeming changes the balance on the server, so Home's header can only match after a
		// refresh.
		assertTrue(ProtocolClient.redeem(1, PasswordCrypto.encrypt(password)));// the balance changes on the server
		SpreadCenter center = open(SpreadCenter.class, Phone.tapTile(home, R.id.home_spread_center));
		UserInfo user = ProtocolClient.getUserInfo();
		Phone.waitFor(() -> user.getMembers().equals(text(center, R.id.earnmoney_armyno)));
		// The level label is chosen by whether the user is verified.
		assertEquals(user.isVerified() ? "vip推广" : "普通推广", text(center, R.id.spread_level));
		assertEquals(user.getCaptains(), text(center, R.id.earnmoney_captainno));
		assertEquals(user.getTodayCaptains(), text(center, R.id.today_earnmoney_captainno));
		assertEquals(user.getTodayMembers(), text(center, R.id.today_earnmoney_armyno));
		assertFalse(center.loadingDialog.isShowing());
		// Opening the spread center also brings Home's balance up to date.
		Phone.waitFor(() -> ("" + user.getACoins()).equals(text(home, R.id.money_total_balance)));
	}

	@Test
	public void linksAreMadeByTheirButtonsThenCopied() {
		SpreadCenter center = spreadCenter();
		SpreadUrl url = open(SpreadUrl.class, click(center, R.id.spread_center_url));
		assertEquals("又一枚高大上的队长诞生了，你的小伙伴等待你的邀请呢", ShadowToast.getTextOfLatestToast());
		// The phone link is empty until its button is tapped.
		assertEquals("", text(url, R.id.spread_phone_url));

		url.findViewById(R.id.spread_phone_button).performClick();
		// The first tap fetches the link and relabels the button "复制"; the second tap copies.
		Phone.waitFor(() -> "复制".equals(text(url, R.id.spread_phone_button)));
		// Option 0 is the phone link and option 1 the web link.
		String phone = ProtocolClient.getPromoteOptions(1).get(0);
		assertEquals(phone, text(url, R.id.spread_phone_url));
		assertEquals("", text(url, R.id.spread_web_url));
		// The loading dialog is closed once the link is in.
		assertFalse(url.dialog.isShowing());
		url.findViewById(R.id.spread_phone_button).performClick();
		assertEquals(phone, clipboard(url));
		assertEquals("复制成功，发给你的小伙伴吧", ShadowToast.getTextOfLatestToast());

		url.findViewById(R.id.spread_web_button).performClick();
		Phone.waitFor(() -> "复制".equals(text(url, R.id.spread_web_button)));
		String web = ProtocolClient.getPromoteOptions(1).get(1);
		assertEquals(web, text(url, R.id.spread_web_url));
		url.findViewById(R.id.spread_web_button).performClick();
		assertEquals(web, clipboard(url));

		url.findViewById(R.id.spread_back).performClick();
		assertTrue(url.isFinishing());
		// The link is fetched again to compare with the text already shown.
		SpreadUrl again = open(SpreadUrl.class, click(center, R.id.spread_center_url));// made links come back at once
		assertEquals(phone, text(again, R.id.spread_phone_url));
		assertEquals("复制", text(again, R.id.spread_web_button));
	}

	@Test
	public void queryShowsTotalsAndSwitchesTodayAndAll() {
		SpreadCenter center = spreadCenter();
		Intent intent = click(center, R.id.spread_center_query);
		// The Android query passes "android" true, and the iOS query passes false.
		assertTrue(intent.getBooleanExtra("android", false));
		SpreadQuery query = open(SpreadQuery.class, intent);
		PromoSummary summary = ProtocolClient.getPromoSummary();
		assertEquals(summary.getVisibleTotal() + "", text(query, R.id.spread_visible_total));
		assertEquals(summary.getVisibleToday() + "", text(query, R.id.spread_visible_today));
		assertEquals(summary.getTotal() + "", text(query, R.id.spread_total));
		assertEquals(summary.getToday() + "", text(query, R.id.spread_today));
		ListView list = (ListView) query.findViewById(R.id.spread_query_list);
		assertEquals(summary.getTodayRecords().size(), list.getAdapter().getCount());
		// The full list must be longer than today's, so the switch can be seen in the count.
		assertTrue(summary.getTotalRecords().size() > summary.getTodayRecords().size());

		query.findViewById(R.id.spread_total_query).performClick();
		assertEquals(summary.getTotalRecords().size(), list.getAdapter().getCount());
		query.findViewById(R.id.spread_today_query).performClick();
		assertEquals(summary.getTodayRecords().size(), list.getAdapter().getCount());
	}

	@Test
	public void iosQueryLeadsToTheIosFirstLevel() {
		SpreadCenter center = spreadCenter();
		Intent intent = click(center, R.id.spread_center_query_ios);
		assertFalse(intent.getBooleanExtra("android", true));
		SpreadQuery query = open(SpreadQuery.class, intent);
		PromoSummary summary = ProtocolClient.getIosPromoSummary();
		assertEquals(summary.getTotal() + "", text(query, R.id.spread_total));

		SpreadFirstLevel first = open(SpreadFirstLevel.class, click(query, R.id.spread_total_layout));
		// Opened from the iOS query, the first-level page works in iOS mode.
		assertFalse(first.isAndroid);
		ArrayList<FirstLevel> members = ProtocolClient.getPromoDetails(30105, 1);
		assertEquals(members.size(), first.firstLevels.size());
		assertEquals(members.get(0).getMid(), first.firstLevels.get(0).getMid());
	}

	@Test
	public void firstLevelPagesUntilNoMore() {
		SpreadQuery query = open(SpreadQuery.class, click(spreadCenter(), R.id.spread_center_query));
		SpreadFirstLevel first = open(SpreadFirstLevel.class, click(query, R.id.spread_total_layout));
		ArrayList<FirstLevel> all = new ArrayList<FirstLevel>();
		// Requests pages until one comes back empty; each page is fetched twice, once to test and
		// once to add.
		for (int page = 1; !ProtocolClient.getPromoDetails(30005, page).isEmpty(); page++) {
			all.addAll(ProtocolClient.getPromoDetails(30005, page));
		}
		ListView list = (ListView) first.findViewById(R.id.firstlevel_list);
		// The first page is shorter than the whole, so paging must happen.
		assertTrue(first.firstLevels.size() < all.size());// more than one page
		scrollToEnd(first, list);
		// A second idle scroll while a page is loading shows the loading toast.
		first.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);// again while the page loads
		assertEquals("正在吐血加载中...", ShadowToast.getTextOfLatestToast());
		while (first.hasMore) {
			int before = list.getCount();
			Phone.waitFor(() -> !first.loading);
			// Each finished load adds rows or ends paging.
			assertTrue(list.getCount() > before || !first.hasMore);
			if (first.hasMore) {
				scrollToEnd(first, list);
			}
		}
		assertEquals(all.size(), list.getCount());
		assertEquals(all.get(all.size() - 1).getMid(), ((FirstLevel) list.getItemAtPosition(all.size() - 1)).getMid());
		// One more scroll at the end answers that there is nothing more.
		scrollToEnd(first, list);
		assertEquals("没有更多信息", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void rankingsShowTheFileTheFlagPicks() throws Exception {
		SpreadCenter center = spreadCenter();
		Intent intent = click(center, R.id.spread_center_ranking);
		SelectRankingActivity select = open(SelectRankingActivity.class, intent);
		assertEquals(ProtocolClient.getNotice(center).getTitle(), text(select, R.id.ranking_notice));

		SpreadRanking coins = open(SpreadRanking.class, click(select, R.id.select_ranking_coins));
		assertEquals("赚钱排行榜", text(coins, R.id.ranking_title));
		// The coin ranking hides the person column.
		assertEquals(View.GONE, coins.findViewById(R.id.ranking_persion).getVisibility());
		RankItem top = (RankItem) ((ListView) coins.findViewById(R.id.ranking_list)).getItemAtPosition(0);
		UserInfo user = ProtocolClient.getUserInfo();
		// The top row is this user, with their balance.
		assertEquals(user.getMid(), top.getCode());
		assertEquals("" + user.getACoins(), top.getCoins());

		Intent weekIntent = click(select, R.id.select_ranking_week);
		SpreadRanking week = open(SpreadRanking.class, weekIntent);
		assertEquals("周推广排行榜", text(week, R.id.ranking_title));
		assertEquals(seed().getJSONObject("ranking").getString("week"), text(week, R.id.ranking_content));
		assertEquals(View.GONE, week.findViewById(R.id.ranking_coins).getVisibility());
		// The ranking result travels in the intent under "RankObj", so its footer is known before
		// the screen opens.
		assertEquals(((RankResult) weekIntent.getSerializableExtra("RankObj")).getFooter(), text(week, R.id.rank_footer));
	}

	@Test
	public void iosRankingFetchesTheIosFile() {
		SpreadCenter center = spreadCenter();
		Intent intent = click(center, R.id.spread_center_ios_ranking);
		SelectRankingActivity select = open(SelectRankingActivity.class, intent);
		assertEquals("苹果排行榜", text(select, R.id.ranking_title));
		Intent ranking = click(select, R.id.select_ranking_day);
		RankResult result = (RankResult) ranking.getSerializableExtra("RankObj");
		SpreadRanking day = open(SpreadRanking.class, ranking);
		assertEquals("昨日推广排行榜", text(day, R.id.ranking_title));
		assertEquals(View.GONE, day.findViewById(R.id.ranking_coins).getVisibility());
		// The iOS day ranking carries a person for each item.
		assertTrue(result.getItems().get(0).getPerson() != null);
	}

	@Test
	public void rankingFileMissingSaysSoAndClosesTheDialog() {
		SpreadCenter center = spreadCenter();
		SelectRankingActivity select = open(SelectRankingActivity.class, click(center, R.id.spread_center_ranking));
		// Stopping the server makes the month ranking fetch fail.
		Phone.tearDown();
		try {
			select.findViewById(R.id.select_ranking_month).performClick();
			Phone.waitFor(() -> "数据异常".equals(ShadowToast.getTextOfLatestToast()));
			// On failure, the dialog closes and no ranking screen starts.
			assertFalse(ShadowDialog.getLatestDialog().isShowing());
			assertTrue(shadowOf(select).getNextStartedActivity() == null);
		} finally {
			// Restarted in finally, so @After's tearDown finds a running setup even if an
			// assertion fails.
			restartServer();
		}
	}

	@Test
	public void tutorialOpensAndBackCloses() {
		SpreadTeach teach = open(SpreadTeach.class, click(spreadCenter(), R.id.spread_center_teach));
		teach.findViewById(R.id.common_back).performClick();
		assertTrue(teach.isFinishing());
	}

	// ---- helpers ----

	private SpreadCenter spreadCenter() {
		HomeActivity home = Phone.startHome();
		SpreadCenter center = open(SpreadCenter.class, Phone.tapTile(home, R.id.home_spread_center));
		// "0" is shown until the statistics fetch lands.
		Phone.waitFor(() -> !"0".equals(text(center, R.id.earnmoney_armyno)));
		return center;
	}

	private static Intent click(Activity from, int id) {
		from.findViewById(id).performClick();
		return Phone.nextStarted(from);
	}

	private static <T extends Activity> T open(Class<T> type, Intent intent) {
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	private static void scrollToEnd(SpreadFirstLevel first, ListView list) {
		// Idles before and after setSelection so the list is laid out at its last row, then
		// reports the scroll as stopped, as a user's fling would.
		shadowOf(Looper.getMainLooper()).idle();
		list.setSelection(list.getCount() - 1);
		shadowOf(Looper.getMainLooper()).idle();
		first.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
	}

	private static String clipboard(Activity a) {
		return ((ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString();
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	private static JSONObject seed() throws Exception {
		return new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/server/seed.json")), StandardCharsets.UTF_8));
	}

	private static void restartServer() {
		try {
			Phone.setUp();
		} catch (Exception e) {
			// Called from a finally block in a method that declares no exceptions, so the checked
			// exception is wrapped.
			throw new AssertionError(e);
		}
	}
}
