package com.zentetec.home.activity.moretask;

import android.view.View;

class TaskActionClickListener implements View.OnClickListener {

    private final Integer taskId;
    final TaskCenter center;

    TaskActionClickListener(TaskCenter center, Integer taskId) {
        this.center = center;
        this.taskId = taskId;
    }

    /**
     * The task id is captured at construction, so this listener always uploads the same task's
     * reward.
     */
    @Override
    public void onClick(View v) {
        center.zmadAd.a();
        center.uploadAdReward(taskId);
    }
}
