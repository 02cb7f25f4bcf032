/*
 * Applies download progress messages to the row registered for the message's id in
 * DownloadHelper's maps, and forwards a copy to IntroduceActivity.updateHandler while that
 * activity is active. A row is updated only when its progress bar's tag equals the id. Otherwise
 * the view has been recycled for another app, and its bar and percent text are hidden.
 */
package com.zentetec.home.download;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zentetec.R;
import com.zentetec.home.activity.earncenter.IntroduceActivity;

class ProgressHandler extends Handler {
    ProgressHandler() {
    }

    public void handleMessage(Message msg) {
        if (IntroduceActivity.active) {
            Message m = new Message();
            // A copy is sent because the message being handled still belongs to this dispatch and
            // cannot be queued a second time.
            m.copyFrom(msg);
            IntroduceActivity.updateHandler.sendMessage(m);
        }
        String id = msg.getData().getString("id");
        int progress = msg.getData().getInt("progress");
        Button button = DownloadHelper.buttons.get(id);
        ProgressBar pb = DownloadHelper.progressBars.get(id);
        TextView percentView = DownloadHelper.percentViews.get(id);
        TextView stateView = DownloadHelper.stateViews.get(id);
        // Experience and sign-in apps downloaded from their app page have no row here.
        if (pb == null) {
            return;
        }
        // The tag is the String id that AppListAdapter set for the app the view currently shows.
        if (id.equals(pb.getTag())) {
            pb.setProgress(progress);
            percentView.setText(new StringBuilder(String.valueOf(progress)).append("%").toString());
            // The first message for a row drawn as idle switches it to the downloading look and
            // disables the button; later messages only update the bar and the percent text.
            if (pb.getVisibility() != View.VISIBLE) {
                pb.setVisibility(View.VISIBLE);
                percentView.setVisibility(View.VISIBLE);
                stateView.setText("下载中");
                button.setBackgroundResource(R.drawable.wait_button);
                if (button.isClickable()) {
                    button.setClickable(false);
                    return;
                }
                return;
            }
            return;
        }
        // The view now belongs to another app, so stale progress is hidden rather than drawn.
        pb.setVisibility(View.INVISIBLE);
        percentView.setVisibility(View.INVISIBLE);
    }
}
