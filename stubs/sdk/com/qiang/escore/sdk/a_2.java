/*
 * Stand-in for the EScore offer wall SDK's entry point (com.qiang.escore.sdk.a_2, an obfuscated
 * SDK name), which no registry here serves. TaskCenter sets the wall user and the app id, key, id
 * and version through it, and calls b() in onDestroy to close it. The stand-in keeps those
 * settings and the open state and contacts no server.
 */
package com.qiang.escore.sdk;

import android.content.Context;

public class a_2 {

	private static a_2 instance;

	public String userId;
	public String appId;
	public String appKey;
	public String id;
	public String version;
	public boolean open;

	/** Returns the SDK instance; the app passes null as the second argument, which is not used. */
	public static synchronized a_2 a(Context context, Object unused) {
		if (instance == null) {
			instance = new a_2();
		}
		return instance;
	}

	/** Sets the wall user id. */
	public void a(String userId) {
		this.userId = userId;
	}

	/** Opens the SDK for this app. */
	public void a(String appId, String appKey, String id, String version) {
		this.appId = appId;
		this.appKey = appKey;
		this.id = id;
		this.version = version;
		open = true;
	}

	/** Closes the SDK. */
	public void b() {
		open = false;
	}
}
