/*
 * Stand-in for the Umeng social share SDK's QZone SSO login handler (com.umeng.socialize.c.a_2, an
 * obfuscated SDK name), which no registry here serves. ShareActivity installs it before sharing to
 * QZone. The real handler starts the QQ login from the given activity; the stand-in starts none.
 * Its request code is away from the app's own request code 1.
 */
package com.umeng.socialize.c;

import android.app.Activity;

import com.umeng.socialize.bean.f;
import com.umeng.socialize.controller.ad;

public class a_2 extends ad {

	public static final int REQUEST_CODE = 5657;

	public a_2(Activity activity) {
		super(REQUEST_CODE, f.QZONE);
	}
}
