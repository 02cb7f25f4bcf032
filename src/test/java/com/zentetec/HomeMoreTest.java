/*
 * Drives Home's more, exchange and personal rows under Robolectric, with Phone.setUp before and
 * Phone.tearDown after each test. Each test starts Home, opens a tab and taps a row through more,
 * then checks the toast, dialog or started intent that follows. Expected values come from
 * ProtocolClient calls or from HomeTest.seed. Backend.release publishes a newer version for the
 * upgrade tests, and downloadNewVersion follows the upgrade dialog through to the install intent,
 * so the cache test has an APK on disk to delete. Replies that arrive later are awaited with
 * Phone.waitFor, and dialog clicks are followed by idle so their posted work runs.
 */
package com.zentetec;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.zentetec.api.ProtocolClient;
import com.zentetec.backend.Backend;
import com.zentetec.backend.Phone;
import com.zentetec.exchange.activity.ExchangeActivity;
import com.zentetec.exchange.activity.ExchangeRecordActivity;
import com.zentetec.more.activity.AboutActivity;
import com.zentetec.more.activity.MoreActivity;
import com.zentetec.personal.activity.ChangePwActivity;
import com.zentetec.personal.activity.FixPersonalActivity;
import com.zentetec.personal.activity.IncomeRecordActivity;
import com.zentetec.personal.model.VersionInfo;
import com.zentetec.personal.model.TaskBundle;
import com.zentetec.tools.AppState;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The rows of Home's exchange, personal and more pages. */
@RunWith(RobolectricTestRunner.class)
public class HomeMoreTest {

	@Before
	public void setUp() throws Exception {
		Phone.setUp();
	}

	@After
	public void tearDown() {
		Phone.tearDown();
	}

	@Test
	public void helpOnTheNewestVersionSaysSo() {
		HomeActivity home = more(Phone.startHome(), R.id.more_help);
		// The version the server reports; with no release published it must equal
		// AppState.versionName, so the toast calls the installed version the newest.
		String newest = ProtocolClient.checkVersion(home).getTitle();
		// The check finishes later, so the toast is awaited rather than read at once.
		Phone.waitFor(() -> ShadowToast.getLatestToast() != null);
		assertEquals("您使用的版本是V" + newest + ",为最新版本", ShadowToast.getTextOfLatestToast());
		assertEquals(AppState.versionName, newest);
	}

	@Test
	public void aNewerVersionIsDownloadedAndInstalledOrPutOff() throws Exception {
		HomeActivity home = Phone.startHome();
		// Publishing version 1.1 makes the check find an update, and checkVersion reads back the
		// title and content the dialog should show.
		Backend.release("1.1", "新版本:更快更稳定");
		VersionInfo newer = ProtocolClient.checkVersion(home);

		more(home, R.id.more_help);
		AlertDialog dialog = upgradeDialog();
		assertEquals("版本更新,当前版本:V" + AppState.versionName, shadowOf(dialog).getTitle().toString());
		assertEquals(newer.getContent(), shadowOf(dialog).getMessage().toString());
		// The negative button puts the upgrade off: the dialog closes and no installer intent is
		// started.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		assertFalse(dialog.isShowing());
		assertNull(shadowOf(home).getNextStartedActivity());

		// The positive path names the file V plus the title plus .apk, so 1.1 gives V1.1.apk, and
		// its bytes must equal what the served URL returns.
		File apk = downloadNewVersion(home);
		assertEquals("V" + newer.getTitle() + ".apk", apk.getName());
		try (InputStream served = new URL(newer.getUrl()).openStream()) {
			assertArrayEquals(served.readAllBytes(), Files.readAllBytes(apk.toPath()));
		}
	}

	@Test
	public void clearCacheDeletesTheDownloadedPackagesOnYes() throws Exception {
		HomeActivity home = Phone.startHome();
		Backend.release("1.1", "新版本");
		File apk = downloadNewVersion(home);

		more(home, R.id.more_clear);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("是否要删除所有下载包?", shadowOf(dialog).getMessage().toString());
		// Declining keeps the package on disk.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		assertFalse(dialog.isShowing());
		assertTrue(apk.exists());

		more(home, R.id.more_clear);
		// Confirming deletes it.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertFalse(apk.exists());
		// An empty parent directory shows that every package was deleted, not only this one.
		assertEquals(0, apk.getParentFile().listFiles().length);
	}

	@Test
	public void aboutShowsTheServersNotice() throws Exception {
		HomeActivity home = more(Phone.startHome(), R.id.more_about);
		// setup runs the activity through create, start and resume, using the intent Home started.
		AboutActivity about = Robolectric.buildActivity(AboutActivity.class, Phone.nextStarted(home)).setup().get();
		assertTrue(ShadowDialog.getShownDialogs().contains(home.loadingDialog));// while the notice loads
		// By now the loading dialog is closed again.
		assertFalse(home.loadingDialog.isShowing());
		TaskBundle notice = ProtocolClient.getNotice(home);
		JSONObject seed = HomeTest.seed().getJSONObject("notice");
		assertEquals(seed.getString("text"), text(about, R.id.about_notice));
		// The counts are compared as strings, the same way the screen shows them.
		assertEquals("" + notice.getPersons(), text(about, R.id.about_personno));
		assertEquals("" + notice.getCaptains(), text(about, R.id.about_captainno));
		assertRows(seed.getJSONArray("qq"), (ListView) about.findViewById(R.id.about_qqs), R.id.qq_item_qq);
		assertRows(seed.getJSONArray("groups"), (ListView) about.findViewById(R.id.about_groups), R.id.group_item_qq);
	}

	@Test
	public void aboutWithoutANoticeSaysThereIsNone() {
		HomeActivity home = Phone.startHome();
		Phone.tearDown();// the notice cannot be had
		// With the notice unreachable, Home shows two toasts: the network error first, then the
		// one saying there is no notice.
		more(home, R.id.more_about);
		Phone.waitFor(() -> ShadowToast.shownToastCount() == 2);
		assertTrue(ShadowToast.showedToast("网络异常,请求超时,请检查网络"));
		assertEquals("暂无公告", ShadowToast.getTextOfLatestToast());
		// No About screen is opened when the notice fails.
		assertNull(shadowOf(home).getNextStartedActivity());
		// The test already ran Phone.tearDown and the @After method runs it again, so setUp is
		// repeated first.
		startServerForTearDown();
	}

	@Test
	public void tutorialShowsItsText() {
		HomeActivity home = more(Phone.startHome(), R.id.more_teach);
		Intent intent = Phone.nextStarted(home);
		// MoreActivity built from this intent, which carries flag 1, shows the tutorial title and
		// text.
		assertEquals(1, intent.getIntExtra("flag", -1));
		MoreActivity tutorial = Robolectric.buildActivity(MoreActivity.class, intent).setup().get();
		assertEquals("使用教程", text(tutorial, R.id.more_title));
		assertTrue(text(tutorial, R.id.more_context).contains("下载应用"));
	}

	@Test
	public void exchangeAndPersonalRowsOpenTheirScreens() {
		HomeActivity home = Phone.startHome();
		home.findViewById(R.id.main_checkin).performClick();
		// A tap on the checkin tab must itself start ExchangeActivity.
		assertEquals(ExchangeActivity.class.getName(), Phone.nextStarted(home).getComponent().getClassName());
		// Parallel arrays: tapping rows[i] must start screens[i].
		int[] rows = { R.id.personal_exchange, R.id.personal_exrecord, R.id.personal_inrecord, R.id.personal_inrecord_ios,
				R.id.personal_fix, R.id.personal_managepw };
		Class<?>[] screens = { ExchangeActivity.class, ExchangeRecordActivity.class, IncomeRecordActivity.class,
				IncomeRecordActivity.class, FixPersonalActivity.class, ChangePwActivity.class };
		for (int i = 0; i < rows.length; i++) {
			// The rows from index 2 on are tapped after the self tab is opened.
			if (i == 2) {
				home.findViewById(R.id.main_self).performClick();
			}
			home.findViewById(rows[i]).performClick();
			Intent intent = Phone.nextStarted(home);
			assertEquals(screens[i].getName(), intent.getComponent().getClassName());
			// Both income rows open the same screen; isAndroid is true only for personal_inrecord
			// (i == 2) and false for the iOS row (i == 3).
			if (screens[i] == IncomeRecordActivity.class) {
				assertEquals(i == 2, intent.getBooleanExtra("isAndroid", false));
			}
		}
	}

	/** Taps 立刻升级 on the upgrade dialog and follows the download to the installer; returns the APK. */
	private static File downloadNewVersion(HomeActivity home) {
		more(home, R.id.more_help);
		upgradeDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		Intent install = Phone.nextStarted(home);
		Dialog progress = null;
		// Only dialogs whose exact class is ProgressDialog match, and the last one shown wins.
		for (Dialog d : ShadowDialog.getShownDialogs()) {
			progress = d.getClass() == ProgressDialog.class ? d : progress;// Home's, not a LoadingDialog
		}
		assertFalse(progress.isShowing());
		// The finished download leaves the progress dialog closed with its message at 100%.
		assertEquals("Loading. Please wait...100%", shadowOf((ProgressDialog) progress).getMessage().toString());
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		// The APK's location is read from the install intent's data URI.
		File apk = new File(install.getData().getPath());
		assertTrue(apk.isFile());
		return apk;
	}

	private static AlertDialog upgradeDialog() {
		// ProgressDialog extends AlertDialog, so the latest alert dialog can be the progress one;
		// waiting until it is not yields the upgrade dialog.
		Phone.waitFor(() -> !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	/** Opens the more tab and taps the row. */
	private static HomeActivity more(HomeActivity home, int row) {
		// The more tab is opened before every tap, so callers may be on any tab.
		home.findViewById(R.id.main_more).performClick();
		home.findViewById(row).performClick();
		return home;
	}

	/**
	 * The list must hold as many rows as the array, and row i's TextView with the given id must
	 * show element i; getView with a null convertView builds a fresh row each time.
	 */
	private static void assertRows(JSONArray expected, ListView list, int text) throws Exception {
		ListAdapter adapter = list.getAdapter();
		assertEquals(expected.length(), adapter.getCount());
		for (int i = 0; i < expected.length(); i++) {
			TextView row = (TextView) adapter.getView(i, null, list).findViewById(text);
			assertEquals(expected.getString(i), row.getText().toString());
		}
	}

	private static void idle() {
		// Runs all work already queued on the main looper without moving the clock on.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void startServerForTearDown() {
		try {
			Phone.setUp();
		} catch (Exception e) {
			// Rethrown unchecked so the calling test needs no throws clause.
			throw new AssertionError(e);
		}
	}

	private static String text(android.app.Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}
}
