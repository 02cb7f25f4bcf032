/*
 * Builds the lottery award adapter from one context and one list.
 */
package com.zentetec.home.download;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.zentetec.R;
import com.zentetec.home.model.LotteryAward;

import java.util.ArrayList;

/**
 * The same list backs the adapter and feeds getView, so the lottery screen refills it in place and
 * then calls notifyDataSetChanged.
 */
public class AwardAdapterFactory {
	public static ArrayAdapter<LotteryAward> createAdapter(Context context, ArrayList<LotteryAward> awards) {
		// awards goes in both as the ArrayAdapter's items and as the list getView reads, so the
		// row count and the row contents always come from the same list.
		return new AwardAdapter(context, R.layout.award_item, awards, context, awards);
	}
}
