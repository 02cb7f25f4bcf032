/*
 * Loads the official notice in the background and either displays it or reports that none exists.
 * uiHandler gets 1 before ProtocolClient.getNotice runs and 2 afterwards, which shows and hides
 * the loading dialog. A non-null TaskBundle goes to AboutActivity as the "notice" extra, and null
 * produces a short toast.
 */
package com.zentetec;

import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.zentetec.api.ProtocolClient;
import com.zentetec.more.activity.AboutActivity;
import com.zentetec.personal.model.TaskBundle;

/**
 * 获取官方公告
 */
class HomeNoticeTask extends AsyncTask<Integer, Void, TaskBundle> {

	final HomeActivity activity;

	HomeNoticeTask(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	protected TaskBundle doInBackground(Integer... params) {
		return fetchNotice(params);
	}

	@Override
	protected void onPostExecute(TaskBundle result) {
		onNoticeFetched(result);
	}

	@Override
	protected void onPreExecute() {
		activity.uiHandler.sendEmptyMessage(1);
	}

	protected TaskBundle fetchNotice(Integer... params) {
		return ProtocolClient.getNotice(activity);
	}

	protected void onNoticeFetched(TaskBundle noticeBundle) {
		// The dismiss is sent before branching, so both outcomes clear the dialog.
		activity.uiHandler.sendEmptyMessage(2);
		if (noticeBundle != null) {
			Intent intent = new Intent(activity, AboutActivity.class);
			intent.putExtra("notice", noticeBundle);
			activity.startActivity(intent);
		} else {
			Toast.makeText(activity, "暂无公告",
					Toast.LENGTH_SHORT).show();
		}
	}
}
