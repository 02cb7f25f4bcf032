/*
 * Tests the app page (IntroduceActivity) opened from the earn center's rows. Its fields must match
 * the AppInfo the server sent, and its one button downloads, installs or starts a trial depending
 * on the tab and on what is on the phone. Each test reaches the page through Earn.center and
 * Earn.page, so the center's static lists hold the rows being tapped. Downloads are followed by
 * polling with Phone.waitFor. The server's later lists, read through Earn.served, show whether a
 * download was reported.
 */
package com.zentetec.home.activity.earncenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;

import com.zentetec.R;
import com.zentetec.backend.Backend;
import com.zentetec.backend.Phone;
import com.zentetec.home.model.AppInfo;
import com.zentetec.tools.AppState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppPageTest {

	@Before
	public void setUp() throws Exception {
		Phone.setUp();
	}

	@After
	public void tearDown() {
		Phone.tearDown();
	}

	/** The page shows the server's data; its button downloads with the percent on it, then the file is reported. */
	@Test
	public void downloadPageShowsTheAppAndDownloadsIt() {
		EarnMoneyCenter center = Earn.center(Phone.startHome());
		AppInfo app = EarnMoneyCenter.appList.get(0);
		IntroduceActivity page = Earn.page(EarnMoneyCenter.appListView, 0);
		View v = page.getWindow().getDecorView();
		assertEquals(app.getName(), Earn.text(v, R.id.introduce_name));
		assertEquals(app.getSize() + "M", Earn.text(v, R.id.introduce_size));
		// The detail line joins the version and the update time with a newline, e.g. version "2.1"
		// and time "T" give "2.1\nT".
		assertEquals(app.getVersion() + "\n" + app.getUpdateTime(), Earn.text(v, R.id.introduce_detail));
		assertEquals(app.getIntroduce(), Earn.text(v, R.id.introduce_introduce));
		// The image pager must have one page per image URL.
		assertEquals(app.getImageUrls().length, ((ViewPager) page.findViewById(R.id.introduce_pages)).getAdapter().getCount());
		// The image loads asynchronously, so the test waits for a drawable before going on.
		Phone.waitFor(() -> ((ImageView) page.findViewById(R.id.introduce_image)).getDrawable() != null);
		Button go = (Button) page.findViewById(R.id.introduce_go);
		assertEquals("下载", go.getText().toString());

		go.performClick();
		// While downloading, the button shows a percent and can't be clicked. The page then
		// finishes itself, and the row leaves the center's download list.
		Phone.waitFor(() -> go.getText().toString().endsWith("%"));
		assertFalse(go.isClickable());
		Phone.waitFor(page::isFinishing);
		Phone.waitFor(() -> !EarnMoneyCenter.appList.contains(app));
		assertTrue(Earn.apk(app).exists());
		// A reported download makes the server list the app under 20002, the command whose list
		// the experience tab shows.
		assertTrue(Earn.served(20002).contains(app.getId()));
	}

	/** With the app installed, the experience button records it as the app under trial, where the watcher looks. */
	@Test
	public void experienceOfAnInstalledAppRecordsTheTrial() {
		EarnMoneyCenter center = Earn.center(Phone.startHome());
		Earn.tab(center, R.id.earn_center_exp, EarnMoneyCenter.checkinListView);
		AppInfo app = EarnMoneyCenter.checkinList.get(0);
		// Registering the package before the page opens makes the page see the app as installed,
		// so its button offers the experience.
		Earn.install(app.getPackageName());
		IntroduceActivity page = Earn.page(EarnMoneyCenter.checkinListView, 0);
		Button go = (Button) page.findViewById(R.id.introduce_go);
		assertEquals("体验", go.getText().toString());
		go.performClick();
		assertTrue(page.isFinishing());
		// The trial is recorded in AppState.appMap under the package name and also as currentApp.
		// Both are the same object, and it is marked rewardable.
		AppInfo trial = AppState.appMap.get(app.getPackageName());
		assertEquals(app.getId(), trial.getId());
		assertSame(trial, AppState.currentApp);
		assertTrue(trial.isRewardable());
	}

	/**
	 * Not installed, the experience and sign-in pages offer to download the package into the app's
	 * folder (the button then says "安装"), and then to install it: the installer opens on the file.
	 */
	@Test
	public void notInstalledDownloadsThenOpensTheInstaller() {
		downloadThenInstall(Earn.center(Phone.startHome()));
	}

	/** The same when the server sends the packages with no length. */
	@Test
	public void notInstalledDownloadsWithNoLength() {
		// Backend.streamApks makes the server send packages without a length. Everything after it
		// follows the same path as the previous test.
		Backend.streamApks();
		downloadThenInstall(Earn.center(Phone.startHome()));
	}

	/** The download page finishes and reports a package sent with no length, and after a failed download its button tries again. */
	@Test
	public void downloadPageCopesWithNoLengthAndWithFailure() {
		Backend.streamApks();
		EarnMoneyCenter center = Earn.center(Phone.startHome());
		AppInfo app = EarnMoneyCenter.appList.get(0);
		IntroduceActivity page = Earn.page(EarnMoneyCenter.appListView, 0);
		page.findViewById(R.id.introduce_go).performClick();
		Phone.waitFor(() -> !EarnMoneyCenter.appList.contains(app));
		assertTrue(Earn.apk(app).exists());

		AppInfo gone = EarnMoneyCenter.appList.get(0);
		// Pointing the second app at a file name the server doesn't have makes its download fail.
		gone.setDownloadUrl(gone.getDownloadUrl().replace(".apk", "-gone.apk"));
		IntroduceActivity second = Earn.page(EarnMoneyCenter.appListView, 0);
		second.findViewById(R.id.introduce_go).performClick();
		// Waits for the download queue to drain, so the failed download has ended before the
		// second tap.
		Earn.downloadsDone();
		second.findViewById(R.id.introduce_go).performClick();
		// If this tap were answered with the patience toast, the page would still think it was
		// downloading.
		assertNotEquals("请耐心等待", ShadowToast.getTextOfLatestToast());
	}

	private static void downloadThenInstall(EarnMoneyCenter center) {
		// Each pair holds a tab button and a selector: 0 picks the experience tab's checkin list,
		// 1 picks the sign-in tab's list.
		int[][] tabs = { { R.id.earn_center_exp, 0 }, { R.id.earn_center_sign, 1 } };
		for (int[] t : tabs) {
			ListView list = Earn.tab(center, t[0], t[1] == 0 ? EarnMoneyCenter.checkinListView : EarnMoneyCenter.signListView);
			// Row 1 of each list is used. Nothing in this test installs its package, so the page
			// offers a download first.
			AppInfo app = (t[1] == 0 ? EarnMoneyCenter.checkinList : EarnMoneyCenter.signList).get(1);
			IntroduceActivity page = Earn.page(list, 1);
			Button go = (Button) page.findViewById(R.id.introduce_go);
			go.performClick();
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			assertEquals("发现应用和安装包被删除，是否重新下载", shadowOf(dialog).getMessage().toString());
			dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			// The positive button starts the download. The button's text changing is the only sign
			// here that the download has finished.
			Phone.waitFor(() -> "安装".equals(go.getText().toString()));
			assertTrue(Earn.apk(app).exists());

			go.performClick();
			dialog = ShadowAlertDialog.getLatestAlertDialog();
			assertEquals("发现应用被卸载或仍未安装，是否安装", shadowOf(dialog).getMessage().toString());
			dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			// The second positive click starts the installer from the center, with the downloaded
			// file's URI as its data.
			Intent install = Phone.nextStarted(center);
			assertEquals(Intent.ACTION_VIEW, install.getAction());
			assertEquals(Uri.fromFile(Earn.apk(app)), install.getData());
			assertTrue(Earn.apk(app).exists());
			// The app is also recorded in AppState.finishedApps under its package name.
			assertEquals(app.getPackageName(), AppState.finishedApps.get(app.getPackageName()).getPackageName());
		}
	}
}
