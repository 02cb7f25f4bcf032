/*
 * Loads the data for the more-task screen. dialogHandler gets message 1 before the request and
 * message 2 after it. The returned map is kept as center.taskData, and its wall and ad rows are
 * added to the center. AdRefreshTask, by contrast, later rebuilds only the ad rows.
 */
package com.zentetec.home.activity.moretask;

import android.os.AsyncTask;

import com.zentetec.api.ProtocolClient;
import com.zentetec.home.model.AdItem;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Fetches the channel switch map off the UI thread, then passes its "wall" and "ad" lists to the
 * task center.
 */
class TaskDataLoadTask extends AsyncTask<Void, Void, HashMap<String, ArrayList<AdItem>>> {

    final TaskCenter center;

    TaskDataLoadTask(TaskCenter center) {
        this.center = center;
    }

    /**
     * 运行在UI线程中，在调用doInBackground()之前执行
     */
    @Override
    protected void onPreExecute() {
        center.dialogHandler.sendEmptyMessage(1);
    }

    /**
     * 后台运行的方法，可以运行非UI线程，可以执行耗时的方法 在onPreExecute() 完成后立即执行
     */
    @Override
    protected HashMap<String, ArrayList<AdItem>> doInBackground(Void... params) {
        return ProtocolClient.getChannelSwitches();
    }

    /**
     * 运行在ui线程中，在doInBackground()执行完毕后执行
     */
    @Override
    protected void onPostExecute(HashMap<String, ArrayList<AdItem>> result) {
        showAds(result);
    }

    protected void showAds(HashMap<String, ArrayList<AdItem>> result) {
        // Message 2 goes out before the null check, so the dialog shown by onPreExecute is
        // dismissed even when the fetch returns null.
        center.dialogHandler.sendEmptyMessage(2);
        if (result != null) {
            // The whole map is stored even when neither key is present.
            center.taskData = result;
            // Each key is checked separately, so a map that holds only "ad" still shows ads and
            // skips the wall.
            if (center.taskData.get("wall") != null) {
                center.addWallItems(result.get("wall"));
            }
            if (center.taskData.get("ad") != null) {
                center.addAdItems(result.get("ad"));
            }
        }

    }

}
