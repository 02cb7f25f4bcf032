/*
 * Stand-in for the ZMAD score wall SDK's score setup (com.ZMAD.score.i, an obfuscated SDK name),
 * which no registry here serves. TaskCenter builds one when it adds the ZMAD wall row and keeps
 * nothing of it; the stand-in records that score tracking was started.
 */
package com.ZMAD.score;

import android.content.Context;

public class i {

	public static boolean started;

	public i(Context context) {
		started = true;
	}
}
