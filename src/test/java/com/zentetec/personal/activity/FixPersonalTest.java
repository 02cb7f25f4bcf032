/*
 * Drives the profile editing screen end to end. First, the QQ exchange refuses because no QQ
 * account is set. Then the QQ and nickname fields are edited and committed. The saved values are
 * checked in the server's reply, in AppState.currentUser, on a newly opened editing screen, and on
 * a second QQ exchange click, which now starts ShareActivity for a result. Phone sets up and tears
 * down the environment around each test. A click only records a started intent, so
 * Phone.nextStarted hands each intent to Robolectric.buildActivity, which runs the next screen.
 */
package com.zentetec.personal.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.zentetec.HomeActivity;
import com.zentetec.R;
import com.zentetec.api.ProtocolClient;
import com.zentetec.backend.Phone;
import com.zentetec.exchange.activity.ExchangeActivity;
import com.zentetec.personal.model.ExchangeOption;
import com.zentetec.personal.model.UserInfo;
import com.zentetec.tools.AppState;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FixPersonalTest {

	@Before
	public void setUp() throws Exception {
		Phone.setUp();
	}

	@After
	public void tearDown() {
		Phone.tearDown();
	}

	@Test
	public void savedProfileReachesTheUserAndTheQqExchange() {
		HomeActivity home = Phone.startHome();
		ExchangeActivity exchange = openExchange(home);
		clickQqExchange(exchange);
		// Before any QQ account is set, clicking the QQ exchange only shows a toast and starts
		// nothing.
		assertEquals("还没有设置QQ账号", ShadowToast.getTextOfLatestToast());

		FixPersonalActivity fix = openFix(home);
		// The stored user is kept so the later wait can tell the refreshed user apart by identity,
		// and so its phone and Alipay values serve as the expected, unchanged fields.
		UserInfo user = AppState.currentUser;
		// The labels come in the order name, QQ, mobile and Alipay, matching the user's fields in
		// that same order.
		assertEquals(Arrays.asList(user.getNickname(), user.getQq(), user.getPhoneNumber(), user.getAlipayAccount()), labels(fix));
		fix.findViewById(R.id.fix_text_qq).performClick();
		EditText qq = (EditText) fix.findViewById(R.id.fix_edit_qq);
		assertEquals(View.VISIBLE, qq.getVisibility());
		// The surrounding spaces check trimming: the label must end up showing "12345678" without
		// them.
		qq.setText(" 12345678 ");
		qq.onEditorAction(EditorInfo.IME_ACTION_DONE);// the keyboard's done key commits the edit
		assertEquals("12345678", ((TextView) fix.findViewById(R.id.fix_text_qq)).getText().toString());
		// Committing with the done key hides the edit field again and puts the trimmed text into
		// the label.
		assertEquals(View.GONE, qq.getVisibility());
		fix.findViewById(R.id.fix_text_name).performClick();
		((EditText) fix.findViewById(R.id.fix_edit_name)).setText(" 小王 ");// left open: commit reads it
		fix.findViewById(R.id.fix_commit).performClick();
		// The commit finishes the activity only after its request returns, so the test polls until
		// the activity is finishing instead of checking at once.
		Phone.waitFor(fix::isFinishing);
		assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
		Phone.waitFor(() -> AppState.currentUser != user);// the refreshed user replaces the one the start stored

		// The profile is read back from the server, not from app state, to prove the commit
		// reached it.
		UserInfo saved = ProtocolClient.getUserInfo();
		// Only the name and the QQ change; the phone number and Alipay account must keep the
		// values of the user stored at start.
		List<String> expected = Arrays.asList("小王", "12345678", user.getPhoneNumber(), user.getAlipayAccount());
		assertEquals(expected, Arrays.asList(saved.getNickname(), saved.getQq(), saved.getPhoneNumber(), saved.getAlipayAccount()));
		assertEquals("12345678", AppState.currentUser.getQq());
		assertEquals(expected, labels(openFix(home)));
		clickQqExchange(exchange);// the account check passes: sharing comes next (nothing shared today)
		ShadowActivity.IntentForResult next = shadowOf(exchange).getNextStartedActivityForResult();
		assertEquals(ShareActivity.class.getName(), next.intent.getComponent().getClassName());
		// The share screen is started for a result with request code 1.
		assertEquals(1, next.requestCode);
	}

	private static FixPersonalActivity openFix(HomeActivity home) {
		home.findViewById(R.id.personal_fix).performClick();
		// The click only records the intent. setup() runs the new activity through create, start
		// and resume, so its labels are filled before they are read.
		return Robolectric.buildActivity(FixPersonalActivity.class, Phone.nextStarted(home)).setup().get();
	}

	private static ExchangeActivity openExchange(HomeActivity home) {
		home.findViewById(R.id.personal_exchange).performClick();
		ExchangeActivity exchange = Robolectric.buildActivity(ExchangeActivity.class, Phone.nextStarted(home)).setup().get();
		// This pops the intro's intent so that it is not mistaken for an activity started later.
		shadowOf(exchange).getNextStartedActivity();// the exchange intro it opens on top
		return exchange;
	}

	private static void clickQqExchange(ExchangeActivity exchange) {
		ListView list = (ListView) exchange.findViewById(R.id.exchange_list);
		for (int i = 0; i < list.getCount(); i++) {
			// Options of type 1 are taken as the QQ exchange, as the failure message below says;
			// only the first such option is clicked.
			if (((ExchangeOption) list.getItemAtPosition(i)).getType() == 1) {
				// The row is built from the adapter rather than found among the list's laid-out
				// children, and its button is clicked.
				list.getAdapter().getView(i, null, list).findViewById(R.id.exchange_item_button).performClick();
				return;
			}
		}
		// Reached only when no listed option has type 1.
		throw new AssertionError("no QQ exchange");
	}

	private static List<String> labels(FixPersonalActivity fix) {
		return Arrays.asList(text(fix, R.id.fix_text_name), text(fix, R.id.fix_text_qq), text(fix, R.id.fix_text_mobile),
				text(fix, R.id.fix_text_zhifubao));
	}

	private static String text(FixPersonalActivity fix, int id) {
		return ((TextView) fix.findViewById(id)).getText().toString();
	}
}
