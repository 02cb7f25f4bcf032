/*
 * Tests a row of the earn center's download list. It covers the detail link, the download button
 * with its progress and percent, and the report of a finished file with the server's answer. It
 * also covers a type-3 app that goes straight to the installer, downloads that have no length or
 * fail, and a row at its daily limit. Rows are laid out and fetched with Earn.row, and downloads
 * are followed by polling. The server's lists for commands 20001 and 20002 show whether the app
 * moved from the download list to the experience list.
 */
package com.zentetec.home.activity.earncenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.zentetec.HomeActivity;
import com.zentetec.R;
import com.zentetec.api.ProtocolClient;
import com.zentetec.backend.Backend;
import com.zentetec.backend.Phone;
import com.zentetec.home.model.AppInfo;
import com.zentetec.tools.PasswordCrypto;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DownloadRowTest {

	@Before
	public void setUp() throws Exception {
		Phone.setUp();
	}

	@After
	public void tearDown() {
		Phone.tearDown();
	}

	/** The row's detail text opens the app's detail, which a tap outside the text closes. */
	@Test
	public void detailOpensAndClosesOnATapOutside() {
		EarnMoneyCenter center = Earn.center(Phone.startHome());
		AppInfo app = EarnMoneyCenter.appList.get(1);
		// The detail link starts a DetailActivity from the center, and Earn.open builds it from
		// that intent.
		Earn.row(EarnMoneyCenter.appListView, 1).findViewById(R.id.earnlist_item_detail).performClick();
		DetailActivity detail = Earn.open(DetailActivity.class, center);
		assertEquals(app.getDetail(), Earn.text(detail.getWindow().getDecorView(), R.id.detail_text));
		// A tap on the text itself must not close the screen; only a tap on the surrounding view
		// does.
		detail.findViewById(R.id.detail_text).performClick();
		assertFalse(detail.isFinishing());
		detail.findViewById(R.id.detail_view).performClick();
		assertTrue(detail.isFinishing());
	}

	/**
	 * The download button fetches the APK into the app's folder with the row's progress and percent,
	 * asks for patience on a second tap, reports the file's MD5 and drops the row; the server then
	 * lists the app for trial.
	 */
	@Test
	public void downloadShowsProgressReportsTheFileAndLeavesTheList() throws Exception {
		HomeActivity home = Phone.startHome();
		EarnMoneyCenter center = Earn.center(home);
		AppInfo app = EarnMoneyCenter.appList.get(0);
		View row = Earn.row(EarnMoneyCenter.appListView, 0);
		View button = row.findViewById(R.id.earnlist_item_download);
		ProgressBar bar = (ProgressBar) row.findViewById(R.id.earnlist_item_progress);
		button.performClick();
		// Waiting for progress above 0 and then checking it is below 100 catches the row
		// mid-download, e.g. progress 42 shows "42%".
		Phone.waitFor(() -> bar.getProgress() > 0);
		assertTrue(bar.getProgress() < 100);
		assertEquals(View.VISIBLE, bar.getVisibility());
		assertEquals(bar.getProgress() + "%", Earn.text(row, R.id.earnlist_persent));
		assertEquals("下载中", Earn.text(row, R.id.earnlist_item_state));
		// A second tap during the download is answered with the patience toast instead of starting
		// another download.
		button.performClick();
		assertEquals("请耐心等待", ShadowToast.getTextOfLatestToast());

		Phone.waitFor(() -> !EarnMoneyCenter.appList.contains(app));
		File apk = Earn.apk(app);
		assertTrue(apk.exists());
		// No file with the .temp suffix may be left beside the finished APK.
		assertFalse(new File(apk.getPath() + ".temp").exists());
		assertTrue(Earn.served(20002).contains(app.getId()));
		// Once reported, the app is listed under 20002 and no longer under 20001.
		assertFalse(Earn.served(20001).contains(app.getId()));
	}

	/** A file in the folder that is not the served APK is reported, refused by the server, and deleted. */
	@Test
	public void aWrongFileIsRefusedAndDeleted() throws Exception {
		EarnMoneyCenter center = Earn.center(Phone.startHome());
		AppInfo app = EarnMoneyCenter.appList.get(1);
		File apk = Earn.apk(app);
		apk.getParentFile().mkdirs();
		// The file is written at the APK's path before the tap, so the download finds a file there
		// that isn't the served package.
		Files.write(apk.toPath(), "not the package".getBytes("UTF-8"));
		Earn.row(EarnMoneyCenter.appListView, 1).findViewById(R.id.earnlist_item_download).performClick();
		// The file must be deleted and the failure toast shown. The row stays, and the server must
		// not list the app for trial.
		Phone.waitFor(() -> !apk.exists());
		Phone.waitFor(() -> "程序安装上报失败".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(EarnMoneyCenter.appList.contains(app));
		assertFalse(Earn.served(20002).contains(app.getId()));
	}

	/** An app of type 3 goes to the installer once downloaded, without a report. */
	@Test
	public void typeThreeGoesToTheInstaller() {
		EarnMoneyCenter center = Earn.center(Phone.startHome());
		ListView list = EarnMoneyCenter.appListView;
		// Every page is loaded first, so the last row is the last app the server lists, which the
		// test requires to be of type 3.
		Earn.scrollToEnd(center, list);
		int last = EarnMoneyCenter.appList.size() - 1;
		AppInfo app = EarnMoneyCenter.appList.get(last);
		assertEquals(3, app.getType());
		Earn.row(list, last).findViewById(R.id.earnlist_item_download).performClick();
		// The installer intent carries the file URI and the package-archive MIME type. The row
		// stays and no report is made.
		Intent install = Phone.nextStarted(center);
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals(Uri.fromFile(Earn.apk(app)), install.getData());
		assertEquals("application/vnd.android.package-archive", install.getType());
		assertTrue(Earn.apk(app).exists());
		assertTrue(EarnMoneyCenter.appList.contains(app));
		assertFalse(Earn.served(20002).contains(app.getId()));
	}

	/** A server that sends no length still gets the download finished and reported. */
	@Test
	public void aDownloadWithNoLengthFinishes() {
		Backend.streamApks();
		EarnMoneyCenter center = Earn.center(Phone.startHome());
		AppInfo app = EarnMoneyCenter.appList.get(0);
		Earn.row(EarnMoneyCenter.appListView, 0).findViewById(R.id.earnlist_item_download).performClick();
		Phone.waitFor(() -> !EarnMoneyCenter.appList.contains(app));
		assertTrue(Earn.apk(app).exists());
	}

	/** A download that fails leaves the app ready for another tap, not waiting for ever. */
	@Test
	public void aFailedDownloadCanBeTriedAgain() {
		EarnMoneyCenter center = Earn.center(Phone.startHome());
		AppInfo app = EarnMoneyCenter.appList.get(1);
		// Renaming the download target to a missing file makes the download fail.
		app.setDownloadUrl(app.getDownloadUrl().replace(".apk", "-gone.apk"));
		View button = Earn.row(EarnMoneyCenter.appListView, 1).findViewById(R.id.earnlist_item_download);
		button.performClick();
		// Lets the failed download finish before tapping again.
		Earn.downloadsDone();
		button.performClick();
		assertNotEquals("请耐心等待", ShadowToast.getTextOfLatestToast());
	}

	/** With the day's quota used up the row says so and its button can't be tapped. */
	@Test
	public void aRowAtItsDailyLimitCannotBeTapped() throws Exception {
		// The seed is edited before Home is started, so the list the center loads gives the second
		// app of the 20001 array a daily limit of 0.
		Backend.seed().getJSONObject("apps").getJSONArray("20001").getJSONObject(1).put("today_limit", 0);
		EarnMoneyCenter center = Earn.center(Phone.startHome());
		View row = Earn.row(EarnMoneyCenter.appListView, 1);
		// The row then shows the end label, and its button can't be clicked.
		assertEquals("结束", Earn.text(row, R.id.earnlist_item_state));
		assertFalse(row.findViewById(R.id.earnlist_item_download).isClickable());
	}
}
