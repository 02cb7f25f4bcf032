/*
 * Stand-in for the Umeng social share SDK's service factory (com.umeng.socialize.controller.ac, an
 * obfuscated SDK name), which no registry here serves. ShareActivity gets its share service here;
 * the stand-in keeps one service per descriptor, as the SDK does.
 */
package com.umeng.socialize.controller;

import java.util.HashMap;
import java.util.Map;

public class ac {

	private static final Map<String, UMSocialService> services = new HashMap<String, UMSocialService>();

	/** Returns the share service for the descriptor. */
	public static synchronized UMSocialService a(String descriptor, b_2 type) {
		UMSocialService service = services.get(descriptor);
		if (service == null) {
			service = new UMSocialService(descriptor, type);
			services.put(descriptor, service);
		}
		return service;
	}
}
