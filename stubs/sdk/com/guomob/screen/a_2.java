/*
 * Stand-in for the Guomob full-screen (interstitial) ad SDK's ad (com.guomob.screen.a_2, an
 * obfuscated SDK name), which no registry here serves. TaskCenter builds one per Guomob ad row and
 * hands it a ScreenAdLoadListener; ScreenAdClickListener shows the ad when d() says one is ready
 * and otherwise calls a(false) to load one. Nothing is fetched or shown outside the app: a load
 * completes at once and reports "loaded" through the listener's a() on the main thread, as the
 * SDK does when its download ends; showing uses up the loaded ad and counts it.
 * The third constructor argument asks for a load straight away (the app passes false).
 */
package com.guomob.screen;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class a_2 {

	private final Handler mainHandler = new Handler(Looper.getMainLooper());

	public final String appId;
	public b_2 listener;
	public boolean ready;
	public int shownCount;

	public a_2(Context context, String appId, boolean loadNow) {
		this.appId = appId;
		if (loadNow) {
			a(false);
		}
	}

	/** Sets the listener that hears about loads. */
	public void a(b_2 listener) {
		this.listener = listener;
	}

	/** Whether a loaded ad is ready to show. */
	public boolean d() {
		return ready;
	}

	/** Shows the loaded ad. */
	public void a() {
		ready = false;
		shownCount++;
	}

	/** Loads an ad, and shows it once loaded when showWhenLoaded is true. */
	public void a(final boolean showWhenLoaded) {
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				ready = true;
				if (listener != null) {
					listener.a();
				}
				if (showWhenLoaded) {
					a();
				}
			}
		});
	}
}
