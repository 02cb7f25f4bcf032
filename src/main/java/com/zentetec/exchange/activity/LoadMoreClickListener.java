/*
 * Footer tap handler: while hasMore is set, it starts a LoadMoreTask for nextPage and advances the
 * counter; otherwise it shows a toast saying there is nothing more.
 */
package com.zentetec.exchange.activity;

import android.view.View;
import android.widget.Toast;

class LoadMoreClickListener implements View.OnClickListener {
	final ExchangeRecordActivity activity;

	LoadMoreClickListener(ExchangeRecordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.hasMore) {
			new LoadMoreTask(this).execute(activity.nextPage++);
		} else {
			Toast.makeText(activity, "没有更多", Toast.LENGTH_SHORT).show();
		}
	}
}
