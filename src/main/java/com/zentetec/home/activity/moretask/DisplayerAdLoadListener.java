/*
 * Relays full-screen ad events to the task center. Receiving an ad preloads it and uploads the
 * reward. Load complete sends 2 and then shows the ad in center.adView. Failure sends 3, and
 * dismissal does nothing.
 */
package com.zentetec.home.activity.moretask;

import android.util.Log;

import com.zkmm.adsdk.ErrorCode;
import com.zkmm.adsdk.FullScreenAdListener;

/**
 * Full-screen ad callbacks; each one reports to the center's dialog handler by message number.
 */
class DisplayerAdLoadListener implements FullScreenAdListener {

    final TaskCenter center;
    /**
     * The id is fixed when the listener is built, so each ad request needs its own listener to
     * reward the right task.
     */
    private final Integer taskId;

    DisplayerAdLoadListener(TaskCenter center, Integer taskId) {
        this.center = center;
        this.taskId = taskId;
    }

    @Override
    public void onAdDismiss() {
    }

    @Override
    public void onFailedToReceiveAd(ErrorCode arg0) {
        Log.i("安沃广告加载回调", "接收失败");
        // Failure sends 3, not 2.
        center.dialogHandler.sendEmptyMessage(3);
    }

    @Override
    public void onLoadAdComplete() {
        Log.i("安沃广告加载回调", "接收完毕");
        center.dialogHandler.sendEmptyMessage(2);
        // The ad is displayed right away, without waiting for the handler to process the message
        // just queued.
        center.adDisplayer.displayFullScreenAd(center.adView);
    }

    /**
     * Receiving an ad both preloads the full-screen ad and uploads the reward for this listener's
     * task id.
     */
    @Override
    public void onReceiveAd() {
        center.adDisplayer.preLoadFullScreenAd();
        center.uploadAdReward(taskId);
        Log.i("安沃广告加载回调", "接收");
    }
}
