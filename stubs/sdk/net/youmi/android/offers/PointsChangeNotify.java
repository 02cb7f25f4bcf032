/*
 * Stand-in for the Youmi offer wall SDK's points listener (net.youmi.android.offers.PointsChangeNotify),
 * which no registry here serves. TaskCenter implements it to hear the points balance change.
 */
package net.youmi.android.offers;

public interface PointsChangeNotify {

	void onPointBalanceChange(int balance);
}
