/*
 * Builds a TrialListAdapter over the sign_item layout and points it at that layout's image, name
 * and money views.
 */
package com.zentetec.home.download;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.zentetec.R;
import com.zentetec.home.model.AppInfo;

import java.util.ArrayList;

/**
 * Adapter of the sign-in list (签到) of the earn center.
 */
public class SignHelper {
    public static ArrayAdapter<AppInfo> createAdapter(Context context, ArrayList<AppInfo> list) {
        return new TrialListAdapter(context, R.layout.sign_item, list, R.id.sign_item_image, R.id.sign_item_name, R.id.sign_item_money);
    }
}
