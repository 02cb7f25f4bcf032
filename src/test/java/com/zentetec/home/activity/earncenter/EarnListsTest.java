/*
 * Tests the earn center's three lists against what the server serves. The download list leaves out
 * installed packages and pages to its end, and the experience and sign-in tabs show their
 * command's lists. An empty list shows the mask text, and a center opened with no current user
 * goes back to the start. Expected ids are read fresh from the server through ProtocolClient and
 * Earn.served. They are compared with the center's static lists after each load.
 */
package com.zentetec.home.activity.earncenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.zentetec.HomeActivity;
import com.zentetec.R;
import com.zentetec.StartActivity;
import com.zentetec.api.ProtocolClient;
import com.zentetec.backend.Phone;
import com.zentetec.home.model.AppInfo;
import com.zentetec.tools.AppState;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EarnListsTest {

	@Before
	public void setUp() throws Exception {
		Phone.setUp();
		AppState.installedIds = null;// a new process reads the installed packages again
	}

	@After
	public void tearDown() {
		Phone.tearDown();
	}

	/** The download list pages to its end; installed apps are left out; every row, the first too, opens its app page. */
	@Test
	public void downloadListPagesToItsEndWithoutInstalledApps() {
		HomeActivity home = Phone.startHome();
		// The first page is read before one of its apps is installed, so the expected ids still
		// hold that app until it is removed below.
		List<AppInfo> page1 = ProtocolClient.getAppList(20001, 1);
		AppInfo installed = page1.get(1);
		Earn.install(installed.getPackageName());

		EarnMoneyCenter center = Earn.center(home);
		ListView list = EarnMoneyCenter.appListView;
		List<String> expected = Earn.served(20001);
		// The installed app's id is dropped from the expected ids, because the center leaves that
		// app out.
		expected.remove(installed.getId());
		// After the first load the center shows the first page minus the installed app, e.g. a
		// page of 10 gives the first 9 expected ids.
		assertEquals(expected.subList(0, page1.size() - 1), Earn.ids(EarnMoneyCenter.appList));
		View first = Earn.row(list, 0);
		assertEquals(page1.get(0).getName(), Earn.text(first, R.id.earnlist_item_name));
		assertEquals(page1.get(0).getMoney(), Earn.text(first, R.id.earnlist_item_money));
		// The limit line puts today's count over today's limit in brackets after the label, e.g.
		// count 3 and limit 10 give [3/10].
		assertEquals("今日限量:[" + page1.get(0).getTodayCount() + "/" + page1.get(0).getTodayLimit() + "]", Earn.text(first, R.id.earnlist_item_lucky));
		Intent page = Earn.tapRow(list, 0);
		assertEquals(IntroduceActivity.class.getName(), page.getComponent().getClassName());
		assertEquals(page1.get(0).getId(), ((AppInfo) page.getSerializableExtra("app")).getId());
		// Rows of the download list open the page with the state "down".
		assertEquals("down", page.getStringExtra("state"));

		// The first scroll to the end loads the remaining pages. The second finds no more and
		// clears downHasMore, and the third only toasts, leaving the list unchanged.
		Earn.scrollToEnd(center, list);
		assertEquals(expected, Earn.ids(EarnMoneyCenter.appList));
		Earn.scrollToEnd(center, list);
		assertFalse(center.downHasMore);
		Earn.scrollToEnd(center, list);
		assertEquals("敬请期待，更多热门应用", ShadowToast.getTextOfLatestToast());
		assertEquals(expected, Earn.ids(EarnMoneyCenter.appList));
	}

	/** The experience and sign-in tabs show the server's lists with icon, name and coins; a row opens its app page. */
	@Test
	public void experienceAndSignInTabsShowTheirListsAndOpenTheAppPage() {
		EarnMoneyCenter center = Earn.center(Phone.startHome());
		// Each row holds a tab button, its list command, and the ids of the name, money and icon
		// views in that tab's rows.
		int[][] tabs = { { R.id.earn_center_exp, 20002, R.id.checkin_item_name, R.id.checkin_item_money, R.id.checkin_item_image },
				{ R.id.earn_center_sign, 20005, R.id.sign_item_name, R.id.sign_item_money, R.id.sign_item_image } };
		for (int[] t : tabs) {
			boolean check = t[1] == 20002;
			ListView list = Earn.tab(center, t[0], check ? EarnMoneyCenter.checkinListView : EarnMoneyCenter.signListView);
			List<AppInfo> shown = check ? EarnMoneyCenter.checkinList : EarnMoneyCenter.signList;
			List<AppInfo> apps = ProtocolClient.getAppList(t[1], 1);
			assertEquals(Earn.ids(apps), Earn.ids(shown));
			View row = Earn.row(list, 1);
			assertEquals(apps.get(1).getName(), Earn.text(row, t[2]));
			assertEquals(apps.get(1).getMoney(), Earn.text(row, t[3]));
			ImageView icon = (ImageView) row.findViewById(t[4]);
			// Icons load asynchronously, so the test waits for a drawable.
			Phone.waitFor(() -> icon.getDrawable() != null);
			Intent page = Earn.tapRow(list, 1);
			assertEquals(apps.get(1).getId(), ((AppInfo) page.getSerializableExtra("app")).getId());
			// The experience list opens pages with the state "check", and the sign-in list with
			// "sign".
			assertEquals(check ? "check" : "sign", page.getStringExtra("state"));
			// The second scroll to the end finds nothing more and shows the toast. By then the
			// list holds every page the server serves.
			Earn.scrollToEnd(center, list);
			Earn.scrollToEnd(center, list);
			assertEquals("请下载更多热门应用", ShadowToast.getTextOfLatestToast());
			assertEquals(Earn.served(t[1]), Earn.ids(shown));
		}
		Earn.tab(center, R.id.earn_center_down, EarnMoneyCenter.appListView);// back to the download list: its first page again
		assertEquals(Earn.ids(ProtocolClient.getAppList(20001, 1)), Earn.ids(EarnMoneyCenter.appList));
	}

	/** A list the server has nothing more in shows the mask text. */
	@Test
	public void anEmptyListShowsTheMask() {
		HomeActivity home = Phone.startHome();
		for (String id : Earn.served(20005)) {
			ProtocolClient.getTaskStatus(Integer.valueOf(id));// rewarded apps leave the server's list
		}
		EarnMoneyCenter center = Earn.center(home);
		Earn.tab(center, R.id.earn_center_sign, EarnMoneyCenter.signListView);
		assertTrue(EarnMoneyCenter.signList.isEmpty());
		// emptyMask is static on EarnMoneyCenter; it becomes visible, with its text, when the list
		// is empty.
		assertEquals(View.VISIBLE, EarnMoneyCenter.emptyMask.getVisibility());
		assertEquals("请下载更多应用", EarnMoneyCenter.emptyMask.getText().toString());
	}

	/** Without the user the start stores, the center sends the user back to the start. */
	@Test
	public void withoutAStartedUserTheCenterGoesToTheStart() {
		// Clearing the current user makes the center start StartActivity and finish during setup.
		AppState.currentUser = null;
		EarnMoneyCenter center = Robolectric.buildActivity(EarnMoneyCenter.class).setup().get();
		assertEquals(StartActivity.class.getName(), Phone.nextStarted(center).getComponent().getClassName());
		assertTrue(center.isFinishing());
	}
}
