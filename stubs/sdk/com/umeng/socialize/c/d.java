/*
 * Stand-in for the Umeng social share SDK's Sina Weibo SSO login handler (com.umeng.socialize.c.d,
 * an obfuscated SDK name), which no registry here serves. ShareActivity installs it before sharing
 * to Sina. Its request code is away from the app's own request code 1.
 */
package com.umeng.socialize.c;

import com.umeng.socialize.bean.f;
import com.umeng.socialize.controller.ad;

public class d extends ad {

	public static final int REQUEST_CODE = 5650;

	public d() {
		super(REQUEST_CODE, f.SINA);
	}
}
