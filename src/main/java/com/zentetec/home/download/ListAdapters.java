/*
 * Holds two factory methods, one for query record rows and one for first-level member rows. Each
 * passes the caller's list twice: once as the ArrayAdapter's items and once as the list getView
 * reads.
 */
package com.zentetec.home.download;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.zentetec.R;
import com.zentetec.home.model.FirstLevel;
import com.zentetec.home.model.QueryRecord;

import java.util.ArrayList;

/**
 * Builds the spread center list adapters. The same list backs the adapter and feeds getView, so
 * callers change it in place and then call notifyDataSetChanged.
 */
public class ListAdapters {
	public static ArrayAdapter<QueryRecord> createQueryAdapter(Context context,
			ArrayList<QueryRecord> records) {
		// records serves as both the count source and the row source, so the two stay in step.
		return new QueryAdapter(context, R.layout.query_item, records, context, records);
	}

	public static ArrayAdapter<FirstLevel> createFirstLevelAdapter(Context context,
			ArrayList<FirstLevel> firstLevels) {
		// firstLevels is passed twice for the same reason, keeping the row count and the row
		// contents on one list.
		return new FirstLevelAdapter(context, R.layout.firstlevel_item, firstLevels, context,
				firstLevels);
	}
}
