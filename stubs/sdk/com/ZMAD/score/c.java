/*
 * Stand-in for the ZMAD score wall SDK's wall (com.ZMAD.score.c, an obfuscated SDK name), which no
 * registry here serves. ZmadScoreClickListener calls a(context) to show the score wall. No listener
 * is handed on, so showing opens nothing external: the stand-in counts the walls shown and logs the
 * connected user (see com.ZMAD.conne.a_2).
 */
package com.ZMAD.score;

import android.content.Context;
import android.util.Log;

public class c {

	public static int wallShownCount;

	/** Shows the score wall. */
	public void a(Context context) {
		wallShownCount++;
		Log.i("ZMAD", "score wall shown for " + com.ZMAD.conne.a_2.connectedUserId);
	}
}
