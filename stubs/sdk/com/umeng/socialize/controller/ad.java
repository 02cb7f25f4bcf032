/*
 * Stand-in for the Umeng social share SDK's SSO login handler (com.umeng.socialize.controller.ad,
 * an obfuscated SDK name), which no registry here serves. ShareActivity looks the handler up by
 * request code in onActivityResult and hands it the result of the platform's login screen. The
 * stand-in opens no login screen; a handler keeps its request code and whether the last login
 * result it was handed was OK.
 */
package com.umeng.socialize.controller;

import android.app.Activity;
import android.content.Intent;

import com.umeng.socialize.bean.f;

public abstract class ad {

	public final int requestCode;
	public final f platform;
	public boolean authorized;

	protected ad(int requestCode, f platform) {
		this.requestCode = requestCode;
		this.platform = platform;
	}

	/** Takes the login screen's result. */
	public void a(int requestCode, int resultCode, Intent data) {
		authorized = resultCode == Activity.RESULT_OK;
	}
}
