/*
 * Stand-in for the ZKMM ad SDK's full-screen ad displayer (com.zkmm.adsdk.AdDisplayer), which no
 * registry here serves. TaskCenter sets it up with the app id and a DisplayerAdLoadListener; a tap
 * asks for an ad. Nothing is fetched or shown outside the app: each step reports back to the given
 * FullScreenAdListener on the main thread, as the SDK does once its network work is done:
 * requestFullScreenAd -> onReceiveAd, preLoadFullScreenAd -> onLoadAdComplete,
 * displayFullScreenAd -> onAdDismiss (the ad closes at once, as nothing is on screen).
 * Without an active network the request cannot reach the ad server: requestFullScreenAd then
 * reports onFailedToReceiveAd, as the SDK does.
 */
package com.zkmm.adsdk;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class AdDisplayer {

	private static AdDisplayer instance;

	private final Handler mainHandler = new Handler(Looper.getMainLooper());

	private Context context;
	public byte adForm;
	public byte adType;
	public String appId;
	public boolean testMode;
	public FullScreenAdListener listener;
	public boolean preloaded;
	public int shownCount;

	public static synchronized AdDisplayer getInstance(Context context) {
		if (instance == null) {
			instance = new AdDisplayer();
		}
		instance.context = context.getApplicationContext();
		return instance;
	}

	public void setDesireAdForm(byte form) {
		adForm = form;
	}

	public void setDesireAdType(byte type) {
		adType = type;
	}

	public void initParems(String appId, boolean testMode, FullScreenAdListener listener) {
		this.appId = appId;
		this.testMode = testMode;
		this.listener = listener;
	}

	public void requestFullScreenAd() {
		final FullScreenAdListener target = listener;
		NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		final boolean online = network != null && network.isConnected();
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				if (online) {
					target.onReceiveAd();
				} else {
					target.onFailedToReceiveAd(new ErrorCode());
				}
			}
		});
	}

	public void preLoadFullScreenAd() {
		preloaded = true;
		final FullScreenAdListener target = listener;
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				target.onLoadAdComplete();
			}
		});
	}

	public void displayFullScreenAd(View view) {
		preloaded = false;
		shownCount++;
		final FullScreenAdListener target = listener;
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				target.onAdDismiss();
			}
		});
	}
}
