/*
 * Stand-in for the Umeng social share SDK's share service (com.umeng.socialize.controller.UMSocialService),
 * which no registry here serves. ShareActivity sets the share text, the config (WeChat handlers,
 * SSO handlers) and the QZone link, then posts the share to the chosen platform with a
 * ShareSnsListener. Nothing leaves the device: a post to a platform calls the listener's start
 * method, records the platform as logged in (the SDK keeps a platform's login after a post; see
 * com.umeng.socialize.db.a_2) and then, on the main thread, the complete method with status 200
 * (ST_CODE_SUCCESSED, the success code ShareSnsListener compares with). A post with no platform
 * chosen shares nothing and completes with NO_PLATFORM.
 */
package com.umeng.socialize.controller;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.bean.f;
import com.umeng.socialize.bean.l;
import com.umeng.socialize.controller.listener.SocializeListeners;

import java.util.HashMap;
import java.util.Map;

public class UMSocialService {

	public static final int ST_CODE_SUCCESSED = 200;
	public static final int NO_PLATFORM = -1;
	/** The SharedPreferences file in which the logged-in platforms are kept. */
	public static final String OAUTH_PREFS = "umeng_socialize_oauth";

	private final Handler mainHandler = new Handler(Looper.getMainLooper());

	public final String descriptor;
	public final b_2 type;
	public final SocializeConfig config = new SocializeConfig();
	public final Map<f, String> targetUrls = new HashMap<f, String>();
	public String shareContent;
	/** The last share posted. */
	public l lastPosted;
	public int postedCount;

	UMSocialService(String descriptor, b_2 type) {
		this.descriptor = descriptor;
		this.type = type;
	}

	/** Sets the share text. */
	public void a(String content) {
		shareContent = content;
	}

	/** Returns the service's config. */
	public SocializeConfig a() {
		return config;
	}

	/** Sets the link shared with the platform. */
	public void a(f platform, String url) {
		targetUrls.put(platform, url);
	}

	/** Posts the share to the platform and reports to the listener. */
	public void a(Context context, final f platform, final SocializeListeners.SnsPostListener listener) {
		listener.a();
		final int status;
		final l entity;
		if (platform == null) {
			status = NO_PLATFORM;
			entity = null;
		} else {
			entity = new l(descriptor, platform, shareContent, targetUrls.get(platform));
			context.getSharedPreferences(OAUTH_PREFS, Context.MODE_PRIVATE).edit().putBoolean(platform.name(), true).commit();
			lastPosted = entity;
			postedCount++;
			status = ST_CODE_SUCCESSED;
		}
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				listener.a(platform, status, entity);
			}
		});
	}
}
