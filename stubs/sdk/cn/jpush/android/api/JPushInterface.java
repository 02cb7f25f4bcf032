/*
 * Stand-in for the JPush push SDK (cn.jpush.android.api.JPushInterface), which no registry here
 * serves. The app only reports its activities' resume and pause to JPush's usage statistics; this
 * stand-in records those calls (counts and the activity last resumed) and sends nothing.
 */
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

	public static int resumeCount;
	public static int pauseCount;
	/** The context last resumed, or null once it has been paused. */
	public static Context resumed;

	public static void onResume(Context context) {
		resumeCount++;
		resumed = context;
	}

	public static void onPause(Context context) {
		pauseCount++;
		if (resumed == context) {
			resumed = null;
		}
	}
}
