/*
 * Stand-in for the Guomob full-screen ad SDK's load listener (com.guomob.screen.b_2, an obfuscated
 * SDK name), which no registry here serves. ScreenAdLoadListener implements it;
 * com.guomob.screen.a_2 calls a() when an ad has loaded.
 */
package com.guomob.screen;

public interface b_2 {

	/** Network error. */
	void c();

	/** The ad loaded. */
	void a();

	/** The ad failed to load, with the reason. */
	void a(String message);

	void b();
}
