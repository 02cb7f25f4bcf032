/*
 * Robolectric tests that drive the exchange flow the way a user does. They tap Home entries, build
 * each started activity from its intent, type into its fields and hand results back to the caller
 * by hand. The expected values are compared with what ProtocolClient returns for the same account,
 * so they come from the server side rather than from constants in the test. Each test starts a
 * fresh Home through Phone and reads the seed user's withdrawal password from the seed file under
 * stubs/server. The helpers at the bottom find the next started activity, lay out list rows and
 * read text.
 */
package com.zentetec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.ac;
import com.umeng.socialize.controller.b_2;
import com.zentetec.api.ProtocolClient;
import com.zentetec.backend.Phone;
import com.zentetec.exchange.activity.ExchangeActivity;
import com.zentetec.exchange.activity.ExchangeRecordActivity;
import com.zentetec.exchange.activity.InfoActivity;
import com.zentetec.personal.activity.ChangePwActivity;
import com.zentetec.personal.activity.FixPersonalActivity;
import com.zentetec.personal.activity.PassWordActivity;
import com.zentetec.personal.activity.ShareActivity;
import com.zentetec.personal.model.ExchangeOption;
import com.zentetec.personal.model.ExchangeRecord;
import com.zentetec.tools.AppState;
import com.zentetec.tools.PasswordCrypto;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ExchangeTest {
	/**
	 * Indexed by option type 1-3, with slot 0 keeping the indexes aligned. For example, type 1
	 * with amount 10 reads 兑换10Q币.
	 */
	private static final String[] KINDS = { "", "Q币", "元话费", "元支付宝" };
	/**
	 * Indexed by record state 0-2.
	 */
	private static final String[] STATES = { "兑换中", "兑换成功", "兑换失败" };
	private HomeActivity home;
	private String password;// the seed user's withdrawal password

	@Before
	public void setUp() throws Exception {
		// each test is a new run of the app, so the statics start as in a new process
		AppState.messageHandler = null;
		AppState.shareStatus = 0;
		// With showIntro true the exchange screen opens its intro again, which the first test and
		// the next(..., InfoActivity.class) calls expect.
		AppState.showIntro = true;
		Phone.setUp();
		home = Phone.startHome();
		// The password is kept in plain text here. The app's requests carry it as
		// PasswordCrypto.encrypt, the MD5 hex, as the direct redeem call below shows.
		password = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/server/seed.json")), "UTF-8"))
				.getJSONObject("user").getString("password");
	}

	@After
	public void tearDown() {
		Phone.tearDown();
	}

	@Test
	public void exchangeTabListsTheOptionsUnderTheIntro() {
		// The exchange tab opens the options with the intro on top, so the rows are checked before
		// the intro is closed.
		ExchangeActivity exchange = openExchange(R.id.main_checkin);
		List<ExchangeOption> options = ProtocolClient.getExchangeList();
		int[] icons = { 0, R.drawable.qq_icon, R.drawable.phone_icon, R.drawable.zfb_icon };
		for (int i = 0; i < options.size(); i++) {
			ExchangeOption o = options.get(i);
			View row = row(exchange, R.id.exchange_list, i);
			assertEquals("兑换" + o.getAmount() + KINDS[o.getType()], text(row, R.id.exchange_item_want));
			// Coins show in units of ten thousand with one truncated decimal: 15000 gives 1.5万金币
			// and 12999 gives 1.2万金币.
			assertEquals(o.getCoins() / 10000 + "." + o.getCoins() % 10000 / 1000 + "万金币", text(row, R.id.exchange_item_need));
			ImageView icon = row.findViewById(R.id.exchange_item_image);
			// The icon resource is checked by type through the icons table, whose slot 0 is
			// unused.
			assertEquals(icons[o.getType()], shadowOf(icon.getDrawable()).getCreatedFromResId());
		}
		assertEquals("" + ProtocolClient.getUserInfo().getACoins(), text(exchange, R.id.exchange_balance));

		InfoActivity intro = open(exchange, InfoActivity.class);
		// After the switch is turned and the intro closed, the second open of the exchange screen
		// must start no activity, so the intro does not come back.
		intro.findViewById(R.id.introduce_switch).performClick();
		intro.findViewById(R.id.exit).performClick();
		assertTrue(intro.isFinishing());
		exchange.findViewById(R.id.exchange_back).performClick();
		ExchangeActivity again = openExchange(R.id.personal_exchange);
		assertNull(shadowOf(again).getNextStartedActivity());
		again.findViewById(R.id.exchange_exchangepassword).performClick();
		// The exchange screen's password button leads to the change-password screen.
		assertEquals(ChangePwActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void redeemTakesTheCoinsAndTheOrderShowsInTheRecords() {
		// Option 0 is a QQ option in the seed data, as the record check below shows, so only the
		// QQ account is needed.
		setAccounts("10001", null, null);
		ExchangeActivity exchange = openExchange(R.id.main_checkin);
		ExchangeOption qq = ProtocolClient.getExchangeList().get(0);
		int before = ProtocolClient.getUserInfo().getACoins();
		redeemFirst(exchange, password);
		Phone.waitFor(() -> "您的兑换订单提交成功，可在兑换记录里查看兑换结果".equals(ShadowToast.getTextOfLatestToast()));
		int after = ProtocolClient.getUserInfo().getACoins();
		// The server deducts exactly the option's price. For example, a balance of 20000 and a
		// 15000 option leave 5000.
		assertEquals(before - qq.getCoins(), after);
		// The screen's balance updates asynchronously, so it is polled rather than read once.
		Phone.waitFor(() -> text(exchange, R.id.exchange_balance).equals("" + after));

		// back on Home's exchange page, then its records entry
		exchange.findViewById(R.id.exchange_back).performClick();
		// The new balance must also reach Home's exchange page.
		Phone.waitFor(() -> text(home, R.id.exchange_total_balance).equals("" + after));
		home.findViewById(R.id.personal_exrecord).performClick();
		ExchangeRecordActivity records = open(home, ExchangeRecordActivity.class);
		View top = row(records, R.id.exchange_list, 0);
		assertEquals(qq.getAmount() + "Q币", text(top, R.id.exchange_item_obj));
		assertEquals("" + qq.getCoins(), text(top, R.id.exchange_item_coins));
		// A fresh order is the newest record, so it sits at the top in state 0.
		assertEquals("兑换中", text(top, R.id.exchange_item_state));
	}

	@Test
	public void redeemNeedsTheAccountAndTheCoinsFirst() {
		ExchangeActivity exchange = openExchange(R.id.main_checkin);
		// Consumes the intro's start, so the later null check on started activities sees only what
		// the taps start.
		next(exchange, InfoActivity.class);
		String[] unset = { "还没有设置QQ账号", "还没有设置手机号", "还没有设置支付宝账号" };
		// Relies on the first three options being QQ, phone and Alipay, in that order, to match
		// the messages.
		for (int i = 0; i < 3; i++) {
			row(exchange, R.id.exchange_list, i).findViewById(R.id.exchange_item_button).performClick();
			assertEquals(unset[i], ShadowToast.getTextOfLatestToast());
		}
		assertNull(shadowOf(exchange).getNextStartedActivity());

		setAccounts("10001", "13800000000", "pay@example.com");
		ExchangeActivity again = openExchange(R.id.main_checkin);
		next(again, InfoActivity.class);
		List<ExchangeOption> options = ProtocolClient.getExchangeList();
		int coins = ProtocolClient.getUserInfo().getACoins();
		for (int i = 0; i < options.size(); i++) {
			// The toast is reset each round so that a missing toast cannot pass on the previous
			// round's text.
			ShadowToast.reset();
			row(again, R.id.exchange_list, i).findViewById(R.id.exchange_item_button).performClick();
			// Once all three accounts are set, only the balance decides the outcome. Too few coins
			// shows a toast and starts nothing, while enough coins opens the share gate.
			if (options.get(i).getCoins() > coins) {
				assertEquals("对不起，余额不足", ShadowToast.getTextOfLatestToast());
				assertNull(shadowOf(again).getNextStartedActivity());
			} else {
				assertEquals(ShareActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
			}
		}
	}

	@Test
	public void serverRefusesAWrongPasswordAndCoinsSpentMeanwhile() {
		setAccounts("10001", null, null);
		ExchangeActivity exchange = openExchange(R.id.main_checkin);
		int before = ProtocolClient.getUserInfo().getACoins();
		redeemFirst(exchange, password + "x");
		Phone.waitFor(() -> "密码不匹配".equals(ShadowToast.getTextOfLatestToast()));
		// A refused password must not cost any coins.
		assertEquals(before, ProtocolClient.getUserInfo().getACoins());

		// the same order placed elsewhere: the screen still holds the old balance
		assertTrue(ProtocolClient.redeem(ProtocolClient.getExchangeList().get(0).getId(), PasswordCrypto.encrypt(password)));
		// The screen's own balance still allows the order, so the refusal must come from the
		// server. This relies on a seed balance that covers option 0 once but not twice.
		redeemFirst(exchange, password);
		Phone.waitFor(() -> "金币不足兑换".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void shareGatePostsTheTextWithTheLinksAndMarksTodayShared() {
		ProtocolClient.getPromoteOptions(2);
		// The links that are checked are the first two from getPromoteOptions(3).
		List<String> links = ProtocolClient.getPromoteOptions(3);
		setAccounts("10001", null, null);
		ExchangeActivity exchange = openExchange(R.id.main_checkin);
		UMSocialService service = ac.a("com.umeng.share", b_2.SOCIAL);
		int[] buttons = { R.id.share_sina, R.id.share_weixin, R.id.share_qqzone, R.id.share_tencent };
		String[] platforms = { "SINA", "WEIXIN_CIRCLE", "QZONE", "TENCENT" };
		row(exchange, R.id.exchange_list, 0).findViewById(R.id.exchange_item_button).performClick();
		Intent gate = next(exchange, ShareActivity.class);
		ShareActivity share = Robolectric.buildActivity(ShareActivity.class, gate).setup().get();
		for (int i = 0; i < buttons.length; i++) {
			// Each platform button must post once more through the share service and then open the
			// password prompt.
			int posted = service.postedCount;
			share.findViewById(buttons[i]).performClick();
			next(share, PassWordActivity.class);
			assertEquals(posted + 1, service.postedCount);
			assertEquals(platforms[i], service.lastPosted.platform.name());
			assertTrue(service.lastPosted.content.contains(links.get(0)) && service.lastPosted.content.contains(links.get(1)));
		}
		assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
		// Sharing marks the day: status 2 in AppState and also in the count preferences under
		// number.
		assertEquals(2, AppState.shareStatus);
		assertEquals(2, home.getSharedPreferences("count", Context.MODE_PRIVATE).getInt("number", -1));

		// back from the gate: no password, nothing posted, nothing submitted
		ShareActivity back = Robolectric.buildActivity(ShareActivity.class, gate).setup().get();
		// A second share screen built from the same intent is backed out of. It must show no toast
		// and return a result with success false.
		ShadowToast.reset();
		back.findViewById(R.id.common_back).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, ShadowToast.shownToastCount());
		assertFalse(shadowOf(back).getResultIntent().getBooleanExtra("success", true));
		// Handing that result to the exchange screen shows the forgotten-password hint.
		answer(exchange, gate, back);
		assertEquals("忘记密码请联系客服", ShadowToast.getTextOfLatestToast());

		// the next start today reads it back: the password prompt comes straight away
		AppState.shareStatus = 0;
		// shareStatus is cleared before this restart, so the state must be read back from
		// preferences. The row then goes straight to the password prompt with no share gate.
		home = Phone.startHome();
		ExchangeActivity later = openExchange(R.id.main_checkin);
		row(later, R.id.exchange_list, 0).findViewById(R.id.exchange_item_button).performClick();
		next(later, PassWordActivity.class);
	}

	@Test
	public void changePasswordNeedsTheOldOne() {
		String wrong = changePassword(password + "x", "654321");
		assertEquals("旧密码输入错误", wrong);
		String done = changePassword(password, "654321");
		assertEquals("修改成功", done);
		// The server now accepts the MD5 of the new password and rejects the MD5 of the old one.
		assertTrue(ProtocolClient.verifyPasswordReward(PasswordCrypto.encrypt("654321")));
		assertFalse(ProtocolClient.verifyPasswordReward(PasswordCrypto.encrypt(password)));
	}

	@Test
	public void recordsListTheOrdersAndLoadMoreByFooterAndScroll() {
		ExchangeRecordActivity records = openRecords();
		// Pages 1 and 2 together are what the list should show after one footer tap.
		List<ExchangeRecord> all = new ArrayList<ExchangeRecord>(ProtocolClient.getExchangeRecords(1));
		all.addAll(ProtocolClient.getExchangeRecords(2));
		ListView list = records.findViewById(R.id.exchange_list);
		assertEquals(View.INVISIBLE, records.findViewById(R.id.exchange_text).getVisibility());
		// Footer views are counted in the adapter, so they are subtracted to get the number of
		// data rows.
		int firstPage = list.getAdapter().getCount() - list.getFooterViewsCount();
		footer(records).performClick();
		Phone.waitFor(() -> list.getAdapter().getCount() - list.getFooterViewsCount() > firstPage);
		for (int i = 0; i < all.size(); i++) {
			ExchangeRecord r = all.get(i);
			View row = row(records, R.id.exchange_list, i);
			assertEquals(r.getDate(), text(row, R.id.exchange_item_date));
			assertEquals(r.getAmount() + KINDS[r.getType()], text(row, R.id.exchange_item_obj));
			assertEquals("" + r.getCoins(), text(row, R.id.exchange_item_coins));
			assertEquals(STATES[r.getState()], text(row, R.id.exchange_item_state));
		}
	}

	@Test
	public void lastPageOfRecordsEndsThePaging() {
		ExchangeRecordActivity records = openRecords();
		ListView list = records.findViewById(R.id.exchange_list);
		AbsListView.OnScrollListener scroll = shadowOf(list).getOnScrollListener();
		int shown = list.getAdapter().getCount();
		scroll.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		scroll.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		assertEquals("吐血加载中...", ShadowToast.getTextOfLatestToast());
		Phone.waitFor(() -> list.getAdapter().getCount() > shown);
		// Each round scrolls to the last row and sends an idle event, until the footer disappears,
		// which marks the last page.
		while (list.getFooterViewsCount() > 0) {
			int count = list.getAdapter().getCount();
			row(records, R.id.exchange_list, count - 1);
			scroll.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
			Phone.waitFor(() -> list.getAdapter().getCount() != count);
		}
		row(records, R.id.exchange_list, 0);
		// With the footer gone, another idle event only shows a toast saying there are no more
		// records.
		scroll.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		assertEquals("没有更多兑换记录", ShadowToast.getTextOfLatestToast());
	}

	// ---- the user's steps ----

	/** Taps a Home entry that loads the options (the exchange tab, or 兑换 on its page) and opens the exchange screen. */
	private ExchangeActivity openExchange(int entry) {
		home.findViewById(entry).performClick();
		return open(home, ExchangeActivity.class);
	}

	/** Opens the records from Home's exchange page (the exchange tab opens the options over it first). */
	private ExchangeRecordActivity openRecords() {
		home.findViewById(R.id.main_checkin).performClick();
		home.findViewById(R.id.personal_exrecord).performClick();
		return open(home, ExchangeRecordActivity.class);
	}

	/** Sets the given accounts on the profile screen (personal tab) and waits for the app to have them. */
	private void setAccounts(String qq, String phone, String alipay) {
		home.findViewById(R.id.main_self).performClick();
		home.findViewById(R.id.personal_fix).performClick();
		FixPersonalActivity fix = open(home, FixPersonalActivity.class);
		int[][] ids = { { R.id.fix_text_qq, R.id.fix_edit_qq }, { R.id.fix_text_mobile, R.id.fix_edit_mobile },
				{ R.id.fix_text_zhifubao, R.id.fix_edit_zhifubao } };
		String[] values = { qq, phone, alipay };
		for (int i = 0; i < 3; i++) {
			// A null value leaves that field untouched. Otherwise the label is tapped before its
			// edit box is filled.
			if (values[i] != null) {
				fix.findViewById(ids[i][0]).performClick();
				((EditText) fix.findViewById(ids[i][1])).setText(values[i]);
			}
		}
		fix.findViewById(R.id.fix_commit).performClick();
		// qq must not be null, because the wait compares it with the refreshed current user.
		Phone.waitFor(() -> qq.equals(AppState.currentUser.getQq()));
	}

	/** Redeems the first option, passing the share gate by its skip button. */
	private void redeemFirst(ExchangeActivity exchange, String pw) {
		ShadowToast.reset();
		row(exchange, R.id.exchange_list, 0).findViewById(R.id.exchange_item_button).performClick();
		Intent gate = next(exchange, ShareActivity.class);
		ShareActivity share = Robolectric.buildActivity(ShareActivity.class, gate).setup().get();
		// share_jump skips sharing and goes straight to the password prompt.
		share.findViewById(R.id.share_jump).performClick();
		answer(share, next(share, PassWordActivity.class), pw);
		// The share screen finishes after the prompt answers, and its own result then goes back to
		// the exchange screen.
		answer(exchange, gate, share);
	}

	/** Changes the password from Home's personal tab; returns the toast. */
	private String changePassword(String old, String now) {
		home.findViewById(R.id.main_self).performClick();
		home.findViewById(R.id.personal_managepw).performClick();
		ChangePwActivity change = open(home, ChangePwActivity.class);
		int[][] ids = { { R.id.change_text_opw, R.id.change_edit_opw }, { R.id.change_text_npw, R.id.change_edit_npw },
				{ R.id.change_text_affirm, R.id.change_edit_affirm } };
		String[] values = { old, now, now };
		for (int i = 0; i < 3; i++) {
			// All three fields get a label tap and a value, and the new and confirm fields get the
			// same text.
			change.findViewById(ids[i][0]).performClick();
			((EditText) change.findViewById(ids[i][1])).setText(values[i]);
		}
		ShadowToast.reset();
		change.findViewById(R.id.change_commit).performClick();
		// The screen closes whether or not the change succeeds, as both calls in the test need, so
		// the toast is read after it finishes.
		Phone.waitFor(change::isFinishing);
		return ShadowToast.getTextOfLatestToast();
	}

	/** Types the password into the prompt the screen opened and hands its answer back. */
	private static void answer(Activity asker, Intent prompt, String pw) {
		PassWordActivity p = Robolectric.buildActivity(PassWordActivity.class, prompt).setup().get();
		((EditText) p.findViewById(R.id.password_edit)).setText(pw);
		p.findViewById(R.id.password_commit).performClick();
		answer(asker, prompt, p);
	}

	private static void answer(Activity asker, Intent request, Activity answered) {
		// Delivering a result requires the answering screen to have finished. The asker then
		// receives its result code and intent as if the system had returned them.
		assertTrue(answered.isFinishing());
		shadowOf(asker).receiveResult(request, shadowOf(answered).getResultCode(), shadowOf(answered).getResultIntent());
	}

	// ---- looking at screens ----

	private static <T extends Activity> T open(Activity from, Class<T> screen) {
		return Robolectric.buildActivity(screen, next(from, screen)).setup().get();
	}

	/** The next activity of that class the given one started (others started before are passed over). */
	private static Intent next(Activity from, Class<?> screen) {
		Intent i;
		do {
			i = Phone.nextStarted(from);
		} while (!screen.getName().equals(i.getComponent() == null ? null : i.getComponent().getClassName()));
		return i;
	}

	/** The laid-out row of a list, scrolled into view. */
	private static View row(Activity a, int listId, int position) {
		ListView list = a.findViewById(listId);
		// setSelection followed by populateItems lays out the row. The child index is relative to
		// the first visible row, so position 12 with first visible 10 is child 2.
		list.setSelection(position);
		shadowOf(list).populateItems();
		return list.getChildAt(position - list.getFirstVisiblePosition());
	}

	private static View footer(ExchangeRecordActivity records) {
		ListView list = records.findViewById(R.id.exchange_list);
		// The footer is the adapter's last position because ListView places footers after the data
		// rows.
		return row(records, R.id.exchange_list, list.getAdapter().getCount() - 1);
	}

	private static String text(Object in, int id) {
		// Accepts an activity or a row view, so both screens and list rows can be read.
		View v = in instanceof Activity ? ((Activity) in).findViewById(id) : ((View) in).findViewById(id);
		return ((TextView) v).getText().toString();
	}
}
