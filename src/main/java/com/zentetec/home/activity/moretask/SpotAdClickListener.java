package com.zentetec.home.activity.moretask;

import android.view.View;

import net.youmi.android.spot.SpotManager;

class SpotAdClickListener implements View.OnClickListener {

    private	final Integer counter;
    final TaskCenter center;

    SpotAdClickListener(final TaskCenter center, final Integer counter) {
	this.counter = counter;
	this.center = center;
    }

    /**
     * The spot ad is shown over the task center itself; counter is passed on as the id for
     * uploadAdReward.
     */
    @Override
    public void onClick(View v) {
	SpotManager.getInstance(center).showSpotAds(center);
	center.uploadAdReward(counter);
    }

}
