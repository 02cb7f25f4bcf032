/*
 * Fills one row layout per app with its icon, name and coin text. The layout and view ids come
 * from the constructor, so the check-in and sign-in lists share this code. Icons are fetched
 * through AsyncLoader for each row bound.
 */
package com.zentetec.home.download;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zentetec.home.model.AppInfo;
import com.zentetec.tools.AsyncLoader;

import java.util.ArrayList;

/**
 * Rows of the experience and sign-in lists: the app's icon, name and coins. A tap on a row goes to
 * the list's OnItemClickListener (EarnMoneyCenter.onItemClick), which opens the app page.
 */
class TrialListAdapter extends ArrayAdapter<AppInfo> {
    private final int layoutId;
    private final int imageId;
    private final int nameId;
    private final int moneyId;

    /**
     * layoutId is both the ArrayAdapter resource and the layout getView inflates. The three ids
     * must exist in that layout, because getView casts and uses them with no null check.
     */
    TrialListAdapter(Context context, int layoutId, ArrayList<AppInfo> items, int imageId, int nameId, int moneyId) {
        super(context, layoutId, items);
        this.layoutId = layoutId;
        this.imageId = imageId;
        this.nameId = nameId;
        this.moneyId = moneyId;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflates with the parent for layout parameters but without attaching, so the
            // ListView adds the row itself. A recycled row keeps its views and only its contents
            // change.
            convertView = LayoutInflater.from(getContext()).inflate(this.layoutId, parent, false);
        }
        AppInfo app = getItem(position);
        ImageView icon = (ImageView) convertView.findViewById(this.imageId);
        // The tag lets DownloadHelper.imageHandler drop an icon that arrives after the row was reused.
        icon.setTag(app.getIconUrl());
        // Blanks the icon so a reused row does not show the previous app's image while the new one
        // loads.
        icon.setImageBitmap(null);
        // Runs after the tag is set, so the loader's result can be checked against the row's
        // current URL.
        AsyncLoader.loadIcon(app, icon);
        ((TextView) convertView.findViewById(this.nameId)).setText(app.getName());
        ((TextView) convertView.findViewById(this.moneyId)).setText(app.getMoney());
        return convertView;
    }
}
