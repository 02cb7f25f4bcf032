/*
 * Stand-in for the Umeng social share SDK's share config, which no registry here serves. The app
 * never names this type: it is what UMSocialService.a() returns. ShareActivity turns on WeChat and
 * WeChat circle through it, installs the Sina and QZone SSO login handlers, sets a switch before
 * sharing to QZone (f(true); the app gives no hint of its meaning, so it is only kept) and looks
 * the SSO handler up by request code. The stand-in keeps all of these.
 */
package com.umeng.socialize.bean;

import android.content.Context;

import com.umeng.socialize.controller.ad;
import com.umeng.socialize.weixin.controller.UMWXHandler;

import java.util.HashMap;
import java.util.Map;

public class SocializeConfig {

	public final Map<Integer, ad> ssoHandlers = new HashMap<Integer, ad>();
	public UMWXHandler wxHandler;
	public UMWXHandler wxCircleHandler;
	public boolean fSwitch;

	/** Turns on sharing to WeChat. */
	public UMWXHandler a(Context context, String appId, String contentUrl) {
		wxHandler = new UMWXHandler(appId, contentUrl);
		return wxHandler;
	}

	/** Turns on sharing to the WeChat circle. */
	public UMWXHandler b(Context context, String appId, String contentUrl) {
		wxCircleHandler = new UMWXHandler(appId, contentUrl);
		return wxCircleHandler;
	}

	/** Installs the Sina SSO handler. */
	public void d(com.umeng.socialize.c.d handler) {
		ssoHandlers.put(handler.requestCode, handler);
	}

	/** Installs the QZone SSO handler. */
	public void c(com.umeng.socialize.c.a_2 handler) {
		ssoHandlers.put(handler.requestCode, handler);
	}

	public void f(boolean on) {
		fSwitch = on;
	}

	/** Returns the SSO handler for the request code, or null. */
	public ad a(int requestCode) {
		return ssoHandlers.get(requestCode);
	}
}
