/*
 * Builds one list row per exchange record, inflating a row only when no recycled view is given and
 * otherwise reusing the holder stored in its tag. Rows read from the records list by position. The
 * layout is inflated with the context passed separately as context2.
 */
package com.zentetec.exchange.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.zentetec.R;
import com.zentetec.personal.model.ExchangeRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * Row adapter for exchange records. It shows the date, an amount with a unit picked by
 * getType, the coins, and a status picked by getState.
 */
class ExchangeRecordAdapter extends ArrayAdapter<ExchangeRecord> {
	
	/**
	 * Cached text views of a single row, stored as that row's tag.
	 */
	class RecordViewHolder {
		TextView dateText;
		TextView objText;
		TextView coinsText;
		TextView stateText;
	}

	private final ArrayList records;
	private final Context context;

	ExchangeRecordAdapter(Context context, int layoutId, List objects,
			Context context2, ArrayList records) {
		super(context, layoutId, objects);
		this.context = context2;
		this.records = records;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		RecordViewHolder holder = null;

		if (convertView == null) {
			convertView = View.inflate(context, R.layout.exchange_record_item, null);

			holder = new RecordViewHolder();
			holder.dateText = ((TextView) convertView.findViewById(R.id.exchange_item_date));
			holder.objText = ((TextView) convertView.findViewById(R.id.exchange_item_obj));
			holder.coinsText = ((TextView) convertView.findViewById(R.id.exchange_item_coins));
			holder.stateText = ((TextView) convertView.findViewById(R.id.exchange_item_state));
			convertView.setTag(holder);
		} else {
			holder = (RecordViewHolder) convertView.getTag();
		}
		ExchangeRecord record = (ExchangeRecord) records.get(position);
		holder.dateText.setText(record.getDate());
		// Types outside 1 to 3 skip setText, so a recycled row keeps the amount text of the record
		// it last showed.
		switch(record.getType()){
		case 1:holder.objText.setText(record.getAmount()+"Q币");
			break;
		case 2:holder.objText.setText(record.getAmount()+"元话费");
			break;
		case 3:holder.objText.setText(record.getAmount()+"元支付宝");
			break;
		}
		// Appending an empty string turns the coin number into text, because setText given a bare
		// int would treat it as a string resource id.
		holder.coinsText.setText(record.getCoins() + "");
		// The same holds here: a state other than 0, 1 or 2 leaves the previous status text in
		// place.
		switch (record.getState()) {
		case 0:
			holder.stateText.setText("兑换中");
			break;
		case 1:
			holder.stateText.setText("兑换成功");
			break;
		case 2:
			holder.stateText.setText("兑换失败");
			break;
		}
		
		return convertView;
	}

}
