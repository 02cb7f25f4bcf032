/*
 * Stand-in for the Youmi ad SDK's AdManager (net.youmi.android.AdManager), which no registry here
 * serves. TaskCenter initialises it with the app id and secret before using the Youmi offer wall;
 * this stand-in keeps those settings and contacts no server.
 */
package net.youmi.android;

import android.content.Context;

public class AdManager {

	private static AdManager instance;

	public String appId;
	public String appSecret;
	public boolean testMode;
	public boolean initialised;

	public static synchronized AdManager getInstance(Context context) {
		if (instance == null) {
			instance = new AdManager();
		}
		return instance;
	}

	public void init(String appId, String appSecret, boolean testMode) {
		this.appId = appId;
		this.appSecret = appSecret;
		this.testMode = testMode;
		initialised = true;
	}
}
