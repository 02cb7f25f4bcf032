// Plays the phone for the start command and the tests, under Robolectric: a SIM with a 460 IMSI
// and a device id, an active Wi-Fi network, a signing certificate for the installed package (one
// that the app's sign.txt check does not accept), and the JDK's HTTP proxy pointing the app's fixed
// server address at the backend stand-in. It does the host's part and no more.
package com.zentetec.backend;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.telephony.TelephonyManager;

import com.zentetec.HomeActivity;
import com.zentetec.StartActivity;
import com.zentetec.service.MoneyService;

import java.time.Duration;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowNetworkInfo;

public class Phone {
	public static final String IMSI = "460001234567890";
	public static final String IMEI = "860000000000001";
	private static ServiceController<MoneyService> service;// what Home's binding created

	/** Starts the backend stand-in and gets the phone ready; returns the server's port. */
	public static int setUp() throws Exception {
		int port = Backend.start(0);
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(port));
		Application app = RuntimeEnvironment.getApplication();
		shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		shadowOf(app).setUnbindServiceCallsOnServiceDisconnected(false);// as on a phone: only a service that dies calls it
		TelephonyManager tm = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
		shadowOf(tm).setSubscriberId(IMSI);
		shadowOf(tm).setDeviceId(IMEI);
		ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
		info.signatures = new Signature[] { new Signature("308201a2a0030201020204") };
		foreground(app.getPackageName());
		return port;
	}

	/** Puts the given package's task on top, where the app's trial watcher looks. */
	public static void foreground(String packageName) {
		ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
		task.topActivity = new ComponentName(packageName, packageName + ".Main");
		Application app = RuntimeEnvironment.getApplication();
		shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
	}

	public static void tearDown() {
		if (service != null) {
			service.destroy();
			service = null;
		}
		Backend.stop();
	}

	/** Runs the main looper, with the app's background tasks going on, until the condition holds. */
	public static void waitFor(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 20000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out waiting");
			}
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	/** The next activity the given one started, once it has started one. */
	public static Intent nextStarted(Activity from) {
		Intent[] next = new Intent[1];
		waitFor(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
		return next[0];
	}

	/** A finger on a Home tile: down, up, and the tile's spring-back animation starts its screen. */
	public static Intent tapTile(HomeActivity home, int tileId) {
		View tile = home.findViewById(tileId);
		tile.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
		tile.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		return nextStarted(home);
	}

	/** Launches the app as the launcher does and follows it to the Home screen. */
	public static HomeActivity startHome() {
		StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
		Intent home = nextStarted(start);
		ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class, home).create();
		// Home binds MoneyService on resume: the system creates the service and hands its binder on.
		Application app = RuntimeEnvironment.getApplication();
		Intent intent = new Intent(app, MoneyService.class);
		if (service == null) {// a running service is bound again, not made anew
			service = Robolectric.buildService(MoneyService.class, intent).create();
		}
		shadowOf(app).setComponentNameAndServiceForBindService(intent.getComponent(), service.get().onBind(intent));
		return controller.start().postCreate(null).resume().visible().get();
	}
}
