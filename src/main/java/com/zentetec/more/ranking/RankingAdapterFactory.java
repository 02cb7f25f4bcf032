/*
 * Builds a RankingAdapter, passing the same context and list twice so the base adapter's count
 * matches the rows getView reads.
 */
package com.zentetec.more.ranking;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.zentetec.R;
import com.zentetec.home.model.RankItem;

import java.util.ArrayList;

public class RankingAdapterFactory {
	public static ArrayAdapter<RankItem> create(Context context, ArrayList<RankItem> items) {
		return  new RankingAdapter(context, R.layout.activity_ranking_item, items, context,
				items);
	}
}
