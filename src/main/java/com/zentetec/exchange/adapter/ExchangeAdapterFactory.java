/*
 * Creates the two exchange list adapters, passing each list both as the adapter's backing objects
 * and as the list its getView reads, so the two always refer to the same data.
 */
package com.zentetec.exchange.adapter;

import android.app.Activity;
import android.content.Context;
import android.widget.ArrayAdapter;

import com.zentetec.R;
import com.zentetec.personal.model.ExchangeOption;
import com.zentetec.personal.model.ExchangeRecord;

import java.util.ArrayList;

public class ExchangeAdapterFactory {
	public static ArrayAdapter<ExchangeOption> createExchangeAdapter(
			Activity activity, ArrayList<ExchangeOption> options) {
		return new ExchangeAdapter(activity, R.layout.exchangelist_item,
				options, options, activity);
	}

	public static ArrayAdapter<ExchangeRecord> createExchangeRecordAdapter(
			Context context, ArrayList<ExchangeRecord> records) {
		return new ExchangeRecordAdapter(context, R.layout.exchange_record_item,
				records, context, records);
	}
}
