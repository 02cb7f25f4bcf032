/*
 * Stand-in for the ZKMM ad SDK's full-screen ad callback (com.zkmm.adsdk.FullScreenAdListener),
 * which no registry here serves. DisplayerAdLoadListener implements it; AdDisplayer calls it back.
 */
package com.zkmm.adsdk;

public interface FullScreenAdListener {

	void onAdDismiss();

	void onFailedToReceiveAd(ErrorCode errorCode);

	void onLoadAdComplete();

	void onReceiveAd();
}
