/*
 * Stand-in for the Youmi offer wall SDK's OffersManager (net.youmi.android.offers.OffersManager),
 * which no registry here serves. TaskCenter sets the wall user id, marks app launch and exit, and
 * OffersClickListener shows the wall. The code hands the wall no listener, so showing it opens
 * nothing external: the stand-in keeps the user id and launch state and counts the walls shown
 * for that user.
 */
package net.youmi.android.offers;

import android.content.Context;
import android.util.Log;

public class OffersManager {

	private static OffersManager instance;

	public String customUserId;
	public boolean launched;
	public int wallShownCount;

	public static synchronized OffersManager getInstance(Context context) {
		if (instance == null) {
			instance = new OffersManager();
		}
		return instance;
	}

	public void setCustomUserId(String userId) {
		customUserId = userId;
	}

	public void onAppLaunch() {
		launched = true;
	}

	public void onAppExit() {
		launched = false;
	}

	public void showOffersWall() {
		wallShownCount++;
		Log.i("OffersManager", "offers wall shown for " + customUserId);
	}
}
