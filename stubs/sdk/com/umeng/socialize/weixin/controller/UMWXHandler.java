/*
 * Stand-in for the Umeng social share SDK's WeChat handler, which no registry here serves. The
 * app never names this type: SocializeConfig's a(...) and b(...) return it and ShareActivity sets
 * the WeChat title (c) and the WeChat circle title (d) on it. The stand-in keeps them.
 */
package com.umeng.socialize.weixin.controller;

public class UMWXHandler {

	public final String appId;
	public final String contentUrl;
	public String title;
	public String circleTitle;

	public UMWXHandler(String appId, String contentUrl) {
		this.appId = appId;
		this.contentUrl = contentUrl;
	}

	/** Sets the WeChat title. */
	public void c(String title) {
		this.title = title;
	}

	/** Sets the WeChat circle title. */
	public void d(String title) {
		circleTitle = title;
	}
}
