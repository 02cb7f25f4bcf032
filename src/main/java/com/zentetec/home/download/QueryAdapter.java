/*
 * Turns query records into rows of the query_item layout, showing member id, join date and coins.
 * A new row is inflated only when no recycled view is offered, and its TextViews are cached in a
 * ViewHolder kept as the view's tag.
 */
package com.zentetec.home.download;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.zentetec.R;
import com.zentetec.home.model.QueryRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the spread query list: member id, date joined, coins he brought.
 */
class QueryAdapter extends ArrayAdapter<QueryRecord> {
	private final Context context;
	private final ArrayList records;

	/**
	 * objects sets the ArrayAdapter's count, while records is what getView reads. Both must list
	 * the same records in the same order. rowContext inflates new rows.
	 */
	QueryAdapter(Context context, int resource, List objects, Context rowContext,
			ArrayList records) {
		super(context, resource, objects);
		this.context = rowContext;
		this.records = records;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view;
		ViewHolder holder;
		if (convertView == null) {
			view = View.inflate(context, R.layout.query_item, null);
			holder = new ViewHolder();
			holder.member = (TextView) view.findViewById(R.id.query_item_member);
			holder.date = (TextView) view.findViewById(R.id.query_item_date);
			holder.coins = (TextView) view.findViewById(R.id.query_item_coins);
			view.setTag(holder);
		} else {
			view = convertView;
			holder = (ViewHolder) convertView.getTag();
		}
		QueryRecord record = (QueryRecord) records.get(position);
		holder.member.setText(record.getMid());
		holder.date.setText(record.getDate());
		// The int coins is turned into text before setText, which would otherwise treat a bare int
		// as a string resource id.
		holder.coins.setText(record.getCoins() + "");
		return view;
	}

	class ViewHolder {
		TextView member;
		TextView date;
		TextView coins;
	}
}
