/*
 * Stand-in for the Youmi offer wall SDK's PointsManager (net.youmi.android.offers.PointsManager),
 * which no registry here serves. It holds the points listeners; TaskCenter removes itself in
 * onDestroy so no callback reaches a destroyed page.
 */
package net.youmi.android.offers;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;

public class PointsManager {

	private static PointsManager instance;

	public final Set<PointsChangeNotify> notifies = new HashSet<PointsChangeNotify>();

	public static synchronized PointsManager getInstance(Context context) {
		if (instance == null) {
			instance = new PointsManager();
		}
		return instance;
	}

	public void unRegisterNotify(PointsChangeNotify notify) {
		notifies.remove(notify);
	}
}
