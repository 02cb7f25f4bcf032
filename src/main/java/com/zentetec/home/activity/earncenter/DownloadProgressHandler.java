/*
 * Runs download progress messages on the handler's thread and updates IntroduceActivity's static
 * button. It acts only when the message's "id" matches the app the activity currently shows; the
 * message's what value is never read.
 */
package com.zentetec.home.activity.earncenter;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

class DownloadProgressHandler extends Handler {
	@Override
	public void handleMessage(Message msg) {
		Bundle data = msg.getData();
		String id = data.getString("id");
		int progress = data.getInt("progress");
		if (IntroduceActivity.app != null && id.equals(IntroduceActivity.app.getId())) {
			IntroduceActivity.goButton.setText(progress + "%");
			IntroduceActivity.goButton.setClickable(false);
			// At 100%, the activity finishes when its state is "down". Otherwise the button gets a
			// new label and becomes clickable again.
			if (progress == 100) {
				if (IntroduceActivity.state.equals("down")) {
					IntroduceActivity.instance.finish();
				} else {
					IntroduceActivity.goButton.setText("安装");
					IntroduceActivity.goButton.setClickable(true);
				}
			}
		}
	}
}
