/*
 * Drives the lottery screen the way a user reaches it: Home starts, the game center tile is
 * tapped, the lottery entry is clicked, and the activity is built from the intent that click
 * started. Each test then compares the screen's views with what ProtocolClient reads back from the
 * backend. serverTime pins the backend clock to a chosen offset inside a lottery period, so
 * countdowns, closing and draws come out the same on every run. It must be called before the
 * screen opens, because the screen reads the remaining time when it loads. The controller is kept
 * so reopen can cycle that same activity through its lifecycle.
 */
package com.zentetec.home.activity.gamecenter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.zentetec.HomeActivity;
import com.zentetec.R;
import com.zentetec.api.ProtocolClient;
import com.zentetec.backend.Backend;
import com.zentetec.backend.Phone;
import com.zentetec.home.activity.earncenter.DetailActivity;
import com.zentetec.home.model.LastLottery;
import com.zentetec.home.model.LotteryCenter;
import com.zentetec.tools.AppState;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The lottery of the game center, as the Home tile opens it, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LotteryTest {
	/**
	 * The controller of the lottery last opened by openLottery; reopen drives this instance, so it
	 * only works after an openLottery call in the same test.
	 */
	private ActivityController<LotteryActivity> controller;

	@Before
	public void setUp() throws Exception {
		AppState.messageHandler = null;// each test is a new run of the app
		Phone.setUp();
	}

	@After
	public void tearDown() {
		Phone.tearDown();
	}

	/** A tap on Home's game center tile. */
	static GameCenter openGameCenter(HomeActivity home) {
		// setup() runs create, start and resume, so the center's views exist before the next click
		// looks them up.
		return Robolectric.buildActivity(GameCenter.class, Phone.tapTile(home, R.id.home_game_center)).setup().get();
	}

	private LotteryActivity openLottery() {
		return openLottery(openGameCenter(Phone.startHome()));
	}

	private LotteryActivity openLottery(GameCenter center) {
		center.findViewById(R.id.lottery).performClick();
		// performClick only records the start request; the lottery activity is built from the
		// intent Phone.nextStarted returns for the center.
		controller = Robolectric.buildActivity(LotteryActivity.class, Phone.nextStarted(center)).setup();
		return controller.get();
	}

	/** Stops the server's clock the given seconds into a lottery period. */
	private static void serverTime(long seconds) throws Exception {
		// The period in milliseconds; the seed gives it in seconds.
		long period = lottery().getInt("period_seconds") * 1000L;
		// Rounds now down to a period boundary, steps one period ahead, then adds the offset, so
		// the result does not depend on when the test runs. Example with a 600 s period at now =
		// 1,000,000 ms: 1,000,000 / 600,000 = 1, +1 = 2, ×600,000 = 1,200,000, and an offset of
		// 100 s gives 1,300,000. A negative offset lands before that boundary, in the period ahead
		// of it.
		Backend.setClock((System.currentTimeMillis() / period + 1) * period + seconds * 1000);
	}

	private static JSONObject lottery() throws Exception {
		// buyWithNoTicketAsksToEarnOne writes into this object before opening the screen and
		// expects the backend to serve the change.
		return Backend.seed().getJSONObject("lottery");
	}

	/** Leaves the screen and comes back to it; it refreshes until the text reads as expected. */
	private void reopen(int id, String expected) {
		// The full leave-and-return sequence on the same instance; the refresh it starts finishes
		// asynchronously, so the text is polled rather than read at once.
		controller.pause().stop().restart().start().resume();
		Phone.waitFor(() -> text(controller.get(), id).equals(expected));
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private static void pick(LotteryActivity lottery, int button, int digit) {
		lottery.findViewById(button).performClick();
		// The popup must open on the digit button and close once a digit is chosen; checking both
		// catches a popup that stays open.
		assertTrue(lottery.numberPopup.isShowing());
		lottery.numberPopup.getContentView().findViewById(digit).performClick();
		assertFalse(lottery.numberPopup.isShowing());
	}

	private static void buy(LotteryActivity lottery, String toast) {
		lottery.findViewById(R.id.lottery_header_buy).performClick();
		// The buy's answer arrives asynchronously and is recognised only by the text of the latest
		// toast.
		Phone.waitFor(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void lotteryShowsThisPeriodAndTheLastDraw() throws Exception {
		// 1000 s before the boundary, so the purchase below falls into the period that ends there.
		serverTime(-1000);
		GameCenter center = openGameCenter(Phone.startHome());
		assertEquals(7, ProtocolClient.buyLottery(7).getNumber());// in the period before
		// Moving past the boundary makes that purchase of 7 the last draw shown on page two.
		serverTime(100);
		LotteryActivity lottery = openLottery(center);
		LotteryCenter now = ProtocolClient.getLotteryCenter();
		int left = now.getRemainingSeconds();
		// Remaining = period − elapsed − closed window. With a 600 s period and a 60 s closed
		// window, 100 s in leaves 600 − 100 − 60 = 440.
		assertEquals(lottery().getInt("period_seconds") - 100 - lottery().getInt("closed_seconds"), left);
		assertEquals(now.getPeriod(), text(lottery, R.id.lottery_header_seg));
		// Hours, minutes and seconds are unpadded: 440 s reads 0:7:20.
		assertEquals(left / 3600 + ":" + left % 3600 / 60 + ":" + left % 60, text(lottery, R.id.lottery_header_hour) + ":"
				+ text(lottery, R.id.lottery_header_min) + ":" + text(lottery, R.id.lottery_header_sec));
		assertEquals(View.VISIBLE, lottery.timeLayout.getVisibility());
		assertEquals(View.GONE, lottery.waitLayout.getVisibility());
		// No ticket has been spent in this period yet.
		assertEquals("0", text(lottery, R.id.lottery_header_tickets));
		assertEquals(now.getCoins() + "金币", text(lottery, R.id.lottery_header_coins));
		assertEquals("本期未下注", text(lottery, R.id.lottery_header_mylottery));
		ListView awards = lottery.findViewById(R.id.lotter_award_list);
		assertEquals(now.getAwards().size(), awards.getAdapter().getCount() - 1);// under the header
		LastLottery last = ProtocolClient.getLastLottery();
		// The newest award row is the period that just drew.
		assertEquals(now.getAwards().get(0).getPeriod(), last.getPeriod());

		lottery.findViewById(R.id.lottery_header_topagetwo).performClick();
		// Index 1 of the pager is the last-draw page.
		assertEquals(1, ((ViewPager) lottery.findViewById(R.id.lotteryPages)).getCurrentItem());
		assertEquals(last.getPeriod(), text(lottery, R.id.lastlottery_seg));
		assertEquals("7", text(lottery, R.id.lastlottery_buy));// the first number unpadded, as the screen has it
		assertEquals("07", text(lottery, R.id.lastlottery_luckynum));
		assertEquals(last.getCoins() + "金币", text(lottery, R.id.lastlottery_coins));
		assertEquals("已中奖", text(lottery, R.id.lastlottery_isluckystar));
		// One winner: this user, who bought 7 when 07 was drawn.
		assertEquals("中奖者名单(共有1人中奖)", text(lottery, R.id.lastlottery_title));
		assertEquals(ProtocolClient.getUserInfo().getMid(), text(lottery, R.id.luckylist_item_id));
		// One row in the lucky list, matching the count in the title.
		assertEquals(1, ((ViewGroup) lottery.findViewById(R.id.lastlottery_luckylist)).getChildCount());
	}

	@Test
	public void countdownTicksOnceASecondHoweverOftenReopened() throws Exception {
		// Three seconds before the period closes, so the screen opens showing "3".
		serverTime(lottery().getInt("period_seconds") - lottery().getInt("closed_seconds") - 3);
		LotteryActivity lottery = openLottery();
		assertEquals("3", lottery.secText.getText().toString());
		// Advances the main looper by one second, which must run the countdown tick once.
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		assertEquals("2", lottery.secText.getText().toString());
		// Each reopen refetches from the pinned clock and shows "3" again; one second later it
		// must read "2". A second ticker stacked by reopening would drop the text by more than one
		// per second.
		for (int i = 0; i < 3; i++) {
			reopen(R.id.lottery_header_sec, "3");
			ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
			assertEquals("2", lottery.secText.getText().toString());
		}
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		assertEquals("1", lottery.secText.getText().toString());
		assertEquals(View.VISIBLE, lottery.timeLayout.getVisibility());
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		// When the countdown reaches zero, the time layout gives way to the waiting layout.
		assertEquals(View.GONE, lottery.timeLayout.getVisibility());
		assertEquals(View.VISIBLE, lottery.waitLayout.getVisibility());
	}

	@Test
	public void buyTakesTheTappedNumberAndATicket() throws Exception {
		serverTime(60);
		LotteryActivity lottery = openLottery();
		// Tens digit 4 and units digit 7 make the number 47.
		pick(lottery, R.id.lottery_header_decade, R.id.popup_four);
		pick(lottery, R.id.lottery_header_unit, R.id.popup_seven);
		assertEquals("4", text(lottery, R.id.lottery_header_decade));
		buy(lottery, "购买成功");
		LotteryCenter now = ProtocolClient.getLotteryCenter();
		// Exactly one ticket is spent from the seeded count.
		assertEquals(Backend.seed().getJSONObject("user").getInt("tickets") - 1, now.getTickets());
		assertArrayEquals(new int[] { 47 }, now.getMyNumbers());
		assertEquals("" + now.getTickets(), text(lottery, R.id.lottery_header_tickets));
		assertEquals("47", text(lottery, R.id.lottery_header_mylottery));
	}

	@Test
	public void buyWithNoTicketAsksToEarnOne() throws Exception {
		// With no tickets, the buy is refused before any number is recorded.
		Backend.seed().getJSONObject("user").put("tickets", 0);
		serverTime(60);
		LotteryActivity lottery = openLottery();
		buy(lottery, "快快去体验,获取中奖机会");
		assertEquals(0, ProtocolClient.getLotteryCenter().getMyNumbers().length);
	}

	@Test
	public void closedPeriodRefusesTheBuy() throws Exception {
		// Ten seconds before the period ends; the test expects this to fall in the closed window,
		// shown by the waiting layout.
		serverTime(lottery().getInt("period_seconds") - 10);
		LotteryActivity lottery = openLottery();
		assertEquals(View.GONE, lottery.timeLayout.getVisibility());
		assertEquals(View.VISIBLE, lottery.waitLayout.getVisibility());
		buy(lottery, "本期已停止购买");
		// The refused buy leaves the count of one ticket unchanged, both on screen and on the
		// server.
		assertEquals("1", text(lottery, R.id.lottery_header_tickets));
		assertEquals("本期未下注", text(lottery, R.id.lottery_header_mylottery));
		assertEquals(1, ProtocolClient.getLotteryCenter().getTickets());
	}

	@Test
	public void reopeningRefreshesBothPages() throws Exception {
		serverTime(60);
		LotteryActivity lottery = openLottery();
		// Only the units digit is picked, so the number bought is 5.
		pick(lottery, R.id.lottery_header_unit, R.id.popup_five);
		buy(lottery, "购买成功");
		String bought = text(lottery, R.id.lottery_header_seg);
		// One period plus 60 s later, in the next period.
		serverTime(lottery().getInt("period_seconds") + 60);// the next period: 05 is drawn
		LotteryCenter now = ProtocolClient.getLotteryCenter();
		// Waits until the header shows the new period, which proves the refresh has landed.
		reopen(R.id.lottery_header_seg, now.getPeriod());
		assertEquals("本期未下注", text(lottery, R.id.lottery_header_mylottery));
		assertEquals(View.VISIBLE, lottery.timeLayout.getVisibility());
		ListView awards = lottery.findViewById(R.id.lotter_award_list);
		assertEquals(now.getAwards().size(), awards.getAdapter().getCount() - 1);
		// The period bought in becomes both the newest award and the last-draw page.
		assertEquals(bought, now.getAwards().get(0).getPeriod());
		assertEquals(bought, text(lottery, R.id.lastlottery_seg));
		assertEquals("5", text(lottery, R.id.lastlottery_buy));
		assertEquals("05", text(lottery, R.id.lastlottery_luckynum));
		assertEquals("已中奖", text(lottery, R.id.lastlottery_isluckystar));
		assertEquals("中奖者名单(共有1人中奖)", text(lottery, R.id.lastlottery_title));
	}

	@Test
	public void rulesOpenInDetail() {
		GameCenter center = openGameCenter(Phone.startHome());
		center.findViewById(R.id.lottery_detail).performClick();
		// Both intents are captured from the center before any detail screen is built, each from
		// its own click.
		Intent lotteryRules = Phone.nextStarted(center);
		center.findViewById(R.id.compass_detail).performClick();
		Intent wheelRules = Phone.nextStarted(center);
		DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, lotteryRules).setup().get();
		assertTrue(text(detail, R.id.detail_text).startsWith("赚帮有奖竞猜\n"));
		detail = Robolectric.buildActivity(DetailActivity.class, wheelRules).setup().get();
		assertTrue(text(detail, R.id.detail_text).startsWith("赚帮幸运大转盘\n"));
	}
}
