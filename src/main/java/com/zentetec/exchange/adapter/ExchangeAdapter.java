/*
 * Reuses recycled rows through a view holder kept in each row's tag, so findViewById runs only
 * when a row is first inflated. Rows are read by position from the items list passed to the
 * constructor. Each row's button carries its ExchangeOption in its tag for ExchangeClickListener
 * to read.
 */
package com.zentetec.exchange.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.zentetec.R;
import com.zentetec.personal.model.ExchangeOption;
import com.zentetec.tools.AppState;

import java.util.ArrayList;
import java.util.List;

/**
 * Row adapter for exchange options. The icon and text come from getType, and the button
 * starts the exchange.
 */
class ExchangeAdapter extends ArrayAdapter<ExchangeOption> {

	/**
	 * Cached child views of one row; one instance is stored as that row's tag.
	 */
	class ItemViewHolder {
		ImageView icon;
		TextView want;
		Button button;
		TextView need;

	}

	/**
	 * The list getView reads from; the factory passes the same list as both objects and items, so
	 * positions match getCount.
	 */
	private final ArrayList items;
	private final Activity activity;

	ExchangeAdapter(Context context, int layoutId, List objects,
			ArrayList items, Activity activity) {
		super(context, layoutId, objects);
		this.items = items;
		this.activity = activity;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ItemViewHolder holder = null;

		if (convertView == null) {
			convertView = View.inflate(parent.getContext(),
					R.layout.exchangelist_item, null);
			holder = new ItemViewHolder();
			holder.icon = ((ImageView) convertView.findViewById(R.id.exchange_item_image));
			holder.want = ((TextView) convertView.findViewById(R.id.exchange_item_want));
			holder.button = ((Button) convertView.findViewById(R.id.exchange_item_button));
			// shrink the item on small screens
			if (AppState.getScreenWidth() < 480) {
				// These sizes are applied only when a row is first inflated. The layout width and
				// height are in pixels, while setTextSize(16) is in scaled points.
				ViewGroup.LayoutParams layoutParmars = holder.icon.getLayoutParams();
				layoutParmars.height = 64;
				layoutParmars.width = 54;
				holder.icon.setLayoutParams(layoutParmars);
				holder.want.setTextSize(16);
				holder.button.setWidth(54);
			}
			holder.need = ((TextView) convertView.findViewById(R.id.exchange_item_need));
			convertView.setTag(holder);
		} else {
			holder = ((ItemViewHolder) convertView.getTag());
		}
		
		ExchangeOption option = (ExchangeOption) items.get(position);
		
		// ExchangeClickListener reads this ExchangeOption back from the button's tag.
		holder.button.setTag(option);
		// A type other than 1, 2 or 3 leaves the icon and label untouched, so a recycled row keeps
		// the previous option's values.
		switch (option.getType()) {
		case 1:
			holder.icon.setImageResource(R.drawable.qq_icon);
			holder.want.setText("兑换" + option.getAmount() + "Q币");
			break;
		case 2:
			holder.icon.setImageResource(R.drawable.phone_icon);
			holder.want.setText("兑换" + option.getAmount() + "元话费");
			break;
		case 3:
			holder.icon.setImageResource(R.drawable.zfb_icon);
			holder.want.setText("兑换" + option.getAmount() + "元支付宝");
		}
		// A new listener is made on every bind; it holds only the adapter and activity, and the
		// option comes from the button tag set above.
		holder.button.setOnClickListener(new ExchangeClickListener(ExchangeAdapter.this, activity));
		// Shows the coins in units of 10,000 with one truncated decimal. For example, 25800
		// gives 2 and 5, so "2.5万金币", and 9999 gives "0.9万金币".
		holder.need.setText(option.getCoins() / 10000 + "." + option.getCoins() % 10000 / 1000 + "万金币");
		return convertView;
	}

}
