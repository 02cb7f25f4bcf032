package com.zentetec.more.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.zentetec.R;

import java.util.List;

/**
 * Count and row text come from noticeInfo groups, so the getQqs() list passed in only seeds the
 * base adapter.
 */
class AboutGroupAdapter extends ArrayAdapter<String> {
	final AboutActivity activity;

	AboutGroupAdapter(AboutActivity a, Context context, int textViewResourceId,
			List<String> objects) {
		super(context, textViewResourceId, objects);
		activity = a;
	}

	@Override
	public int getCount() {
		return activity.noticeInfo.getGroups().size();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		convertView = View.inflate(activity, R.layout.group_item, null);
		TextView groupView = (TextView) convertView
				.findViewById(R.id.group_item_qq);
		groupView.setText(activity.noticeInfo.getGroups().get(position));
		return convertView;
	}
}
