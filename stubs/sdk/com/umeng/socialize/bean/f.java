/*
 * Stand-in for the Umeng social share SDK's platform ids (com.umeng.socialize.bean.f, an
 * obfuscated SDK name), which no registry here serves. These are the platforms ShareActivity
 * offers.
 */
package com.umeng.socialize.bean;

public enum f {
	SINA, WEIXIN_CIRCLE, QZONE, TENCENT
}
