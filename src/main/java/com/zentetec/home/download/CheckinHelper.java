/*
 * Builds a TrialListAdapter over the checkin_item layout and points it at that layout's image,
 * name and money views.
 */
package com.zentetec.home.download;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.zentetec.R;
import com.zentetec.home.model.AppInfo;

import java.util.ArrayList;

/**
 * Adapter of the experience list (体验) of the earn center.
 */
public class CheckinHelper {
    public static ArrayAdapter<AppInfo> createAdapter(Context context, ArrayList<AppInfo> list) {
        return new TrialListAdapter(context, R.layout.checkin_item, list, R.id.checkin_item_image, R.id.checkin_item_name, R.id.checkin_item_money);
    }
}
