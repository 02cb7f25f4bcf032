/*
 * Stand-in for the Umeng social share SDK's listener holder
 * (com.umeng.socialize.controller.listener.SocializeListeners), which no registry here serves.
 * ShareSnsListener implements SnsPostListener; UMSocialService calls it when it posts.
 */
package com.umeng.socialize.controller.listener;

import com.umeng.socialize.bean.f;
import com.umeng.socialize.bean.l;

public class SocializeListeners {

	public interface SnsPostListener {

		/** The post started. */
		void a();

		/** The post finished with the status code (200 is success) and the posted share. */
		void a(f platform, int status, l entity);
	}
}
