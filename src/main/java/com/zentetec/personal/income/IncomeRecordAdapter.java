/*
 * Draws each income row into a reused income_record_item view, with a ViewHolder cached in the
 * view's tag to save repeated findViewById calls. Rows are read from records while the row count
 * comes from the list given to ArrayAdapter, so both need to be the same list, as
 * IncomeRecordAdapterFactory passes them.
 */
package com.zentetec.personal.income;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.zentetec.R;
import com.zentetec.personal.model.FeedItem;

import java.util.ArrayList;
import java.util.List;

class IncomeRecordAdapter extends ArrayAdapter<FeedItem> {

	private final Context context;
	private final ArrayList records;
	
	IncomeRecordAdapter(Context context, int resource, List<FeedItem> objects, Context context2, ArrayList records) {
		super(context, resource, objects);
		this.context = context2;
		this.records = records;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder = null;
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.income_record_item, null);
			holder = new ViewHolder();
			holder.nameView = (TextView) convertView.findViewById(R.id.income_item_name);
			holder.dateView = (TextView) convertView.findViewById(R.id.income_item_date);
			holder.memberNoView = (TextView) convertView.findViewById(R.id.income_item_memberno);
			holder.moneyView = (TextView) convertView.findViewById(R.id.income_item_money);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// position indexes records, and it stays in range only while records is the adapter's own
		// list.
		FeedItem feedItem = (FeedItem) records.get(position);
		holder.nameView.setText(feedItem.getName());
		holder.dateView.setText(feedItem.getDate());
		holder.moneyView.setText(feedItem.getMoney());
		// A recycled view may still show a previous row's member number, so the GONE branch is
		// needed whenever getMember is null.
		if (feedItem.getMember() != null) {
			holder.memberNoView.setVisibility(View.VISIBLE);
			holder.memberNoView.setText(feedItem.getMember());
		} else {
			holder.memberNoView.setVisibility(View.GONE);
		}
		return convertView;
	}
	
	class ViewHolder {
		TextView nameView;
		TextView dateView;
		TextView memberNoView;
		TextView moneyView;
	}
	
}
