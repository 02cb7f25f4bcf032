/*
 * Stand-in for the EScore offer wall SDK's score wall (com.qiang.escore.scorewall.b_2, an
 * obfuscated SDK name), which no registry here serves. EscoreWallClickListener shows the wall and
 * hands it TaskCenter as the score callback. Showing opens nothing external; the stand-in holds
 * the user's score in memory and, as the SDK does after the wall, reports it through the
 * callback's update-succeeded method on the main thread: the total it holds (totalScore, raised
 * only when points are awarded to it) and the change since the last report. The wall id is 3, the
 * id the app's PointsHandler logs as the EScore one. Without an active network the score cannot be
 * fetched: it then reports through the update-failed method instead, with condition
 * NO_NETWORK and its message, and keeps the change for the next report.
 */
package com.qiang.escore.scorewall;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import com.qiang.escore.sdk.widget.c;

public class b_2 {

	public static final int WALL_ID = 3;
	public static final int NO_NETWORK = 1;

	private static b_2 instance;

	private final Handler mainHandler = new Handler(Looper.getMainLooper());

	private Context context;
	public int totalScore;
	public int reportedScore;
	public String unit = "积分";
	public c callback;
	public int wallShownCount;

	public static synchronized b_2 a(Context context) {
		if (instance == null) {
			instance = new b_2();
		}
		instance.context = context.getApplicationContext();
		return instance;
	}

	/** Shows the wall and reports the score to the callback. */
	public void a(c callback) {
		this.callback = callback;
		wallShownCount++;
		NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		final boolean online = network != null && network.isConnected();
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				if (!online) {
					b_2.this.callback.a(WALL_ID, NO_NETWORK, "网络不可用");
					return;
				}
				int change = totalScore - reportedScore;
				reportedScore = totalScore;
				b_2.this.callback.a(WALL_ID, totalScore, change, unit);
			}
		});
	}
}
