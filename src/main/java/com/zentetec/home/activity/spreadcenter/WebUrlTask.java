/*
 * Fetches the promotion links and shows the web link on SpreadUrl. The handler gets 1 before the
 * request and 2 after it. A null list changes nothing.
 */
package com.zentetec.home.activity.spreadcenter;

import android.os.AsyncTask;
import android.widget.Toast;

import com.zentetec.api.ProtocolClient;

import java.util.ArrayList;

/**
 * 生成网页推广链接(下标1), 显示后按钮改为"复制"
 */
class WebUrlTask extends AsyncTask<Integer, Void, ArrayList<String>> {

	final SpreadUrl activity;

	WebUrlTask(SpreadUrl activity) {
		this.activity = activity;
	}

	@Override
	protected void onPreExecute() {
		activity.handler.sendEmptyMessage(1);
	}

	@Override
	protected ArrayList<String> doInBackground(Integer... params) {
		return ProtocolClient.getPromoteOptions(params[0]);
	}

	@Override
	protected void onPostExecute(ArrayList<String> urls) {
		activity.handler.sendEmptyMessage(2);
		if (urls != null) {
			// The second entry counts as a link only when it is longer than 5 characters: 6
			// characters are shown and webUrlShown is set, while 5 or fewer give the toast.
			if (urls.get(1).length() > 5) {
				activity.webUrlText.setText(urls.get(1));
				activity.webUrlShown = true;
				activity.webButton.setText("复制");
			} else {
				Toast.makeText(activity, "又一枚高大上的队长诞生了，你的小伙伴等待你的邀请呢", Toast.LENGTH_SHORT).show();
			}
		}
	}
}
