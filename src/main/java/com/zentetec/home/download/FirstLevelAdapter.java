/*
 * Turns first-level member records into rows of the firstlevel_item layout, showing member id,
 * nickname and coins. A new row is inflated only when no recycled view is offered, and its
 * TextViews are cached in a ViewHolder kept as the view's tag.
 */
package com.zentetec.home.download;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.zentetec.R;
import com.zentetec.home.model.FirstLevel;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the first-level member list: member id, nickname, coins he brought.
 */
class FirstLevelAdapter extends ArrayAdapter<FirstLevel> {
	private final Context context;
	private final ArrayList firstLevels;

	/**
	 * objects sets the ArrayAdapter's count, while firstLevels is the list getView reads. Both
	 * must hold the same members in the same order. rowContext is the context used to inflate
	 * rows.
	 */
	FirstLevelAdapter(Context context, int resource, List objects, Context rowContext,
			ArrayList firstLevels) {
		super(context, resource, objects);
		this.context = rowContext;
		this.firstLevels = firstLevels;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view;
		ViewHolder holder;
		if (convertView == null) {
			view = View.inflate(context, R.layout.firstlevel_item, null);
			holder = new ViewHolder();
			holder.member = (TextView) view.findViewById(R.id.firstlevel_item_member);
			holder.name = (TextView) view.findViewById(R.id.firstlevel_item_name);
			holder.coins = (TextView) view.findViewById(R.id.firstlevel_item_coins);
			view.setTag(holder);
		} else {
			view = convertView;
			holder = (ViewHolder) convertView.getTag();
		}
		FirstLevel firstLevel = (FirstLevel) firstLevels.get(position);
		holder.member.setText(firstLevel.getMid());
		holder.name.setText(firstLevel.getNickname());
		// Appending "" turns the int into text. Passing the bare int to setText would be read as a
		// string resource id.
		holder.coins.setText(firstLevel.getCoins() + "");
		return view;
	}

	class ViewHolder {
		TextView member;
		TextView name;
		TextView coins;
	}
}
