/*
 * When clicked, sends message 1 to the task center's dialog handler, then asks its ad displayer
 * for a full-screen ad.
 */
package com.zentetec.home.activity.moretask;

import android.view.View;

class AdButtonClickListener implements View.OnClickListener {

    final TaskCenter center;

    AdButtonClickListener(TaskCenter center) {
        this.center = center;
    }

    @Override
    public void onClick(View v) {
        center.dialogHandler.sendEmptyMessage(1);
        center.adDisplayer.requestFullScreenAd();
    }

}
