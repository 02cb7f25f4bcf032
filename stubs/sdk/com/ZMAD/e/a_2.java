/*
 * Stand-in for the ZMAD ad SDK's ad view (com.ZMAD.e.a_2, an obfuscated SDK name), which no
 * registry here serves. TaskCenter builds one per ZMAD ad row and TaskActionClickListener calls
 * a() to show the ad. No listener is handed on, so showing opens nothing external: the stand-in
 * counts and logs the ads shown.
 */
package com.ZMAD.e;

import android.content.Context;
import android.util.Log;

public class a_2 {

	private final Context context;
	public int shownCount;

	public a_2(Context context) {
		this.context = context;
	}

	/** Shows the ad. */
	public void a() {
		shownCount++;
		Log.i("ZMAD", "ad shown in " + context.getClass().getSimpleName());
	}
}
