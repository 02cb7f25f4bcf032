/*
 * Builds the income list adapter, handing the same records list to ArrayAdapter and to getView so
 * that row count and row data stay in step.
 */
package com.zentetec.personal.income;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.zentetec.R;
import com.zentetec.personal.model.FeedItem;

import java.util.ArrayList;

/**
 * 收入记录适配器
 * 
 */
public class IncomeRecordAdapterFactory {
	
	public static ArrayAdapter<FeedItem> createAdapter(Context context, ArrayList<FeedItem> records) {
		return new IncomeRecordAdapter(context, R.layout.income_record_item, records, context, records);
	}
	
}
