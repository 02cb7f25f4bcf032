/*
 * Stand-in for the Miidi offer wall SDK (net.miidiwall.SDK.AdWall), which no registry here serves.
 * TaskCenter initialises it with the app id and secret and sets the wall user; AdWallClickListener
 * shows the wall. The code registers none of the IAdWall* notifiers with it, so showing opens
 * nothing external: the stand-in keeps the settings and counts the walls shown for that user.
 */
package net.miidiwall.SDK;

import android.content.Context;
import android.util.Log;

public class AdWall {

	public static String appId;
	public static String appSecret;
	public static String userParam;
	public static int wallShownCount;

	public static void init(Context context, String id, String secret) {
		appId = id;
		appSecret = secret;
	}

	public static void setUserParam(String param) {
		userParam = param;
	}

	public static void showAppOffers(Context context) {
		wallShownCount++;
		Log.i("AdWall", "offer wall shown for " + userParam);
	}
}
