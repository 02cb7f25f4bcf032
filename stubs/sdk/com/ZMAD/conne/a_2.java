/*
 * Stand-in for the ZMAD SDK's connection setup (com.ZMAD.conne.a_2, an obfuscated SDK name), which
 * no registry here serves. TaskCenter builds it with the app key and the user id and calls b() to
 * connect; the stand-in keeps that key and user as the connected ones, used by the score wall
 * (com.ZMAD.score.c), and contacts no server.
 */
package com.ZMAD.conne;

import android.content.Context;

public class a_2 {

	public static String connectedAppKey;
	public static String connectedUserId;

	private final String appKey;
	private final String userId;

	public a_2(Context context, String appKey, String userId) {
		this.appKey = appKey;
		this.userId = userId;
	}

	/** Connects this app key and user. */
	public void b() {
		connectedAppKey = appKey;
		connectedUserId = userId;
	}
}
