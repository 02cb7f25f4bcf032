package com.zentetec.more.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.zentetec.R;

import java.util.List;

/**
 * Count and row text come from the activity's noticeInfo qqs, not the constructor list; each row
 * inflates a fresh view.
 */
class AboutQqAdapter extends ArrayAdapter<String> {
	final AboutActivity activity;

	AboutQqAdapter(AboutActivity a, Context context, int textViewResourceId,
			List<String> objects) {
		super(context, textViewResourceId, objects);
		activity = a;
	}

	@Override
	public int getCount() {
		return activity.noticeInfo.getQqs().size();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		convertView = View.inflate(activity, R.layout.qq_item, null);
		TextView qqView = (TextView) convertView.findViewById(R.id.qq_item_qq);
		qqView.setText(activity.noticeInfo.getQqs().get(position));
		return convertView;
	}
}
