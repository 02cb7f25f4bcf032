/*
 * Stand-in for the Umeng social share SDK's stored-login helper (com.umeng.socialize.db.a_2, an
 * obfuscated SDK name), which no registry here serves. ShareActivity calls it once in onCreate for
 * QZone and ignores any result. The stand-in takes it as clearing the platform's stored login,
 * the one kept by a post (UMSocialService.OAUTH_PREFS), so the next QZone share logs in afresh.
 */
package com.umeng.socialize.db;

import android.content.Context;

import com.umeng.socialize.bean.f;
import com.umeng.socialize.controller.UMSocialService;

public class a_2 {

	/** Clears the platform's stored login. */
	public static void a(Context context, f platform) {
		context.getSharedPreferences(UMSocialService.OAUTH_PREFS, Context.MODE_PRIVATE).edit().remove(platform.name()).commit();
	}
}
