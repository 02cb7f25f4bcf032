/*
 * Binds RankItem rows to activity_ranking_item views, reusing recycled rows through a ViewHolder
 * stored as the view tag. Row text comes from the separate items list, not the base adapter's
 * list, so both must hold the same entries for getCount and getView to agree.
 */
package com.zentetec.more.ranking;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.zentetec.R;
import com.zentetec.home.model.RankItem;

import java.util.ArrayList;
import java.util.List;

class RankingAdapter extends ArrayAdapter<RankItem> {
	private final Context context;
	private final ArrayList items;
	
	RankingAdapter(Context context, int resource, List objects, Context context2,
			ArrayList items2) {
		super(context, resource, objects);
		this.context = context2;
		this.items = items2;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view;
		ViewHolder holder;
		// A new view is inflated and its five TextViews looked up once; recycled views reuse them
		// from the tag.
		if (convertView == null) {
			view = View.inflate(context, R.layout.activity_ranking_item, null);
			holder = new ViewHolder();
			holder.rank = (TextView) view.findViewById(R.id.ranking_item_rank);
			holder.code = (TextView) view.findViewById(R.id.ranking_item_code);
			holder.name = (TextView) view.findViewById(R.id.ranking_item_name);
			holder.coins = (TextView) view.findViewById(R.id.ranking_item_coins);
			holder.person = (TextView) view.findViewById(R.id.ranking_item_persion);
			view.setTag(holder);
		} else {
			view = convertView;
			holder = (ViewHolder) convertView.getTag();
		}
		RankItem item = (RankItem) items.get(position);
		// Rank is the 1-based position, so position 0 shows 1.
		holder.rank.setText(new StringBuilder(String.valueOf(position + 1))
				.toString());
		holder.code.setText(item.getCode());
		holder.name.setText(item.getName());
		// A row with coins hides the person column; a row without coins hides the coins column and
		// shows the person value.
		if (item.getCoins() != null) {
			holder.person.setVisibility(View.GONE);
			holder.coins.setText(item.getCoins());
		} else {
			holder.coins.setVisibility(View.GONE);
			holder.person.setText(item.getPerson());
		}
		return view;
	}

	class ViewHolder {
		TextView rank;
		TextView code;
		TextView name;
		TextView coins;
		TextView person;
	}
}
