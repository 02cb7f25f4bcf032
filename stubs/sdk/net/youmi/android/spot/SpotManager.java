/*
 * Stand-in for the Youmi spot (interstitial) ad SDK's SpotManager (net.youmi.android.spot.SpotManager),
 * which no registry here serves. TaskCenter loads the spot ad and sets its timeout; SpotAdClickListener
 * shows it over the task center. No listener is handed on, so showing opens nothing external: the
 * stand-in keeps the loaded state and timeout and counts the ads shown.
 */
package net.youmi.android.spot;

import android.content.Context;

public class SpotManager {

	private static SpotManager instance;

	public boolean loaded;
	public long timeout;
	public int shownCount;

	public static synchronized SpotManager getInstance(Context context) {
		if (instance == null) {
			instance = new SpotManager();
		}
		return instance;
	}

	public void loadSpotAds() {
		loaded = true;
	}

	public void setSpotTimeout(long timeout) {
		this.timeout = timeout;
	}

	public void showSpotAds(Context context) {
		shownCount++;
	}
}
