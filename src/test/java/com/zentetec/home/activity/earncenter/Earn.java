/*
 * Helpers shared by the earn-center tests. They open screens from intents, wait on the center's
 * loading flag, lay out and tap list rows, fake installed packages and locate downloaded files.
 * The opening helpers take the intent the previous screen started and build the next activity with
 * Robolectric. center, tab and scrollToEnd poll EarnMoneyCenter.loading through Phone.waitFor, so
 * they return only after a load has cleared that flag.
 */
package com.zentetec.home.activity.earncenter;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.zentetec.HomeActivity;
import com.zentetec.R;
import com.zentetec.api.ProtocolClient;
import com.zentetec.backend.Phone;
import com.zentetec.home.model.AppInfo;
import com.zentetec.tools.ThreadRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** What the earn-center tests do on the phone: open the center from Home, tap tabs, rows and list ends. */
class Earn {
	/**
	 * Builds an activity of the given type from the next intent that the from activity started.
	 */
	static <T extends Activity> T open(Class<T> type, Activity from) {
		return Robolectric.buildActivity(type, Phone.nextStarted(from)).setup().get();
	}

	/** Taps Home's earn-center tile and waits for the download list's first load. */
	static EarnMoneyCenter center(HomeActivity home) {
		EarnMoneyCenter center = Robolectric.buildActivity(EarnMoneyCenter.class,
				Phone.tapTile(home, R.id.home_earn_center)).setup().get();
		Phone.waitFor(() -> !center.loading);
		return center;
	}

	/**
	 * Clicks a tab button and waits for the load it starts. The list argument is returned
	 * unchanged, so callers can pass the static list that matches the tab.
	 */
	static ListView tab(EarnMoneyCenter center, int tab, ListView list) {
		center.findViewById(tab).performClick();
		Phone.waitFor(() -> !center.loading);
		return list;
	}

	/** The row the list shows for a position, once laid out. */
	static View row(ListView list, int position) {
		// A fixed 480 by 2000 pixel layout makes the ListView create its child rows. getChildAt
		// takes a child index, so the position is offset by the first visible one, e.g. position 3
		// with first visible 0 is child 3. A position outside the laid-out rows gives null.
		list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 480, 2000);
		return list.getChildAt(position - list.getFirstVisiblePosition());
	}

	static void install(String packageName) {
		// A PackageInfo holding only its package name is enough for the shadow package manager to
		// report that package as installed.
		PackageInfo pkg = new PackageInfo();
		pkg.packageName = packageName;
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(pkg);
	}

	static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	/** The user lets the list come to rest at its end; returns when any page load it started is done. */
	static void scrollToEnd(EarnMoneyCenter center, ListView list) {
		// Lays the list out first so its visible range is current. Then the idle scroll state is
		// reported directly to the center, as if a scroll had stopped.
		row(list, list.getCount() - 1);
		center.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		Phone.waitFor(() -> !center.loading);
	}

	static Intent tapRow(ListView list, int position) {
		// The position is also passed as the row id. The started intent is read from the activity
		// that owns the list, and it is null if nothing was started.
		list.performItemClick(row(list, position), position, position);
		return shadowOf((Activity) list.getContext()).getNextStartedActivity();
	}

	/** Taps a row and opens the app page it starts. */
	static IntroduceActivity page(ListView list, int position) {
		return Robolectric.buildActivity(IntroduceActivity.class, tapRow(list, position)).setup().get();
	}

	static List<String> ids(List<AppInfo> apps) {
		List<String> ids = new ArrayList<String>();
		for (AppInfo app : apps) {
			ids.add(app.getId());
		}
		return ids;
	}

	/** The ids of the apps the server lists for a command, all pages. */
	static List<String> served(int cmd) {
		List<String> ids = new ArrayList<String>();
		// Pages start at 1, and the loop stops at the first empty page. It relies on the server
		// returning an empty page past the end.
		for (int page = 1; ; page++) {
			List<AppInfo> apps = ProtocolClient.getAppList(cmd, page);
			if (apps.isEmpty()) {
				return ids;
			}
			ids.addAll(ids(apps));
		}
	}

	/** Where the app keeps an app's APK: its download folder, the file named as the URL ends. */
	static File apk(AppInfo app) {
		// For example, a URL ending in /x/game.apk gives game.apk in the 51money folder of
		// external storage.
		return new File(Environment.getExternalStorageDirectory() + "/51money", app.getDownloadUrl().substring(app.getDownloadUrl().lastIndexOf('/') + 1));
	}

	/** Returns once the download queue has run every download queued so far. */
	static void downloadsDone() {
		// A one-element array lets the lambda set the flag, because captured locals must be
		// effectively final. The marker thread is queued behind the downloads, so once it has run,
		// they have run too.
		boolean[] done = new boolean[1];
		ThreadRunner.execute(new Thread(() -> done[0] = true));
		Phone.waitFor(() -> done[0]);
	}
}
