/*
 * Stand-in for the Umeng social share SDK's share entity (com.umeng.socialize.bean.l, an
 * obfuscated SDK name), which no registry here serves. UMSocialService hands one to
 * ShareSnsListener on completion; it holds what was posted.
 */
package com.umeng.socialize.bean;

public class l {

	public final String descriptor;
	public final f platform;
	public final String content;
	public final String url;

	public l(String descriptor, f platform, String content, String url) {
		this.descriptor = descriptor;
		this.platform = platform;
		this.content = content;
		this.url = url;
	}
}
