/*
 * Turns lottery award records into rows of the award_item layout. A new row is inflated only when
 * no recycled view is offered, and its three TextViews are cached in a ViewHolder stored as the
 * view's tag, so reused rows skip findViewById. Row data comes from the awards list given to the
 * constructor.
 */
package com.zentetec.home.download;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.zentetec.R;
import com.zentetec.home.model.LotteryAward;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the lottery award list: period, lucky number (two digits, as on page two) and pool coins.
 */
class AwardAdapter extends ArrayAdapter<LotteryAward> {
	private final Context context;
	private final ArrayList awards;

	/**
	 * objects backs the ArrayAdapter's count, while awards is the list getView reads, and
	 * rowContext inflates new rows. Both lists must hold the same entries in the same order, or a
	 * position counted from objects can fall past the end of awards.
	 */
	AwardAdapter(Context context, int resource, List objects, Context rowContext,
			ArrayList awards) {
		super(context, resource, objects);
		this.context = rowContext;
		this.awards = awards;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view;
		ViewHolder holder;
		if (convertView == null) {
			view = View.inflate(context, R.layout.award_item, null);
			holder = new ViewHolder();
			holder.period = (TextView) view.findViewById(R.id.award_item_period);
			holder.luckyNum = (TextView) view.findViewById(R.id.award_item_luckynum);
			holder.coins = (TextView) view.findViewById(R.id.award_item_coins);
			view.setTag(holder);
		} else {
			view = convertView;
			holder = (ViewHolder) convertView.getTag();
		}
		LotteryAward award = (LotteryAward) awards.get(position);
		holder.period.setText(award.getPeriod());
		// Pads to two digits: 7 shows as "07", 23 shows as "23". Numbers of 100 or more are shown
		// unchanged.
		if (award.getLuckyNumber() < 10) {
			holder.luckyNum.setText("0" + award.getLuckyNumber());
		} else {
			holder.luckyNum.setText(award.getLuckyNumber() + "");
		}
		// The pool amount is shown with the 金币 suffix, so 500 shows as "500金币".
		holder.coins.setText(award.getCoins() + "金币");
		return view;
	}

	class ViewHolder {
		TextView period;
		TextView luckyNum;
		TextView coins;
	}
}
