/*
 * Builds each row of a list of downloadable apps, reusing row views through a ViewHolder kept as
 * the row's tag. For every row it also records the progress bar, percent text, button, size text
 * and state text in DownloadHelper's static maps under the app id, so ProgressHandler can update
 * that row later from download messages. Clicks reach DetailClickListener and
 * DownloadClickListener, and each reads the AppInfo stored as the clicked view's tag. A row's look
 * follows the item's daily count and limit, its first-come limit and its waiting and downloading
 * flags, and id "0" gets its own icon and layout.
 */
package com.zentetec.home.download;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zentetec.R;
import com.zentetec.home.model.AppInfo;
import com.zentetec.tools.AsyncLoader;

import java.util.ArrayList;
import java.util.List;

class AppListAdapter extends ArrayAdapter<AppInfo> {
    /**
     * Rows read from this list, not from the list given to super; DownloadHelper passes the same
     * list as both, so positions and the adapter's count line up.
     */
    private final ArrayList items;
    /**
     * Rewritten on every getView call, so it refers to the current row only while that call runs.
     */
    private ViewHolder holder;

    /**
     * Caches a row's child views so that a recycled row skips findViewById.
     */
    class ViewHolder {
        ImageView icon;
        Button downloadButton;
        TextView percentView;
        ProgressBar progressBar;
        TextView nameView;
        TextView moneyView;
        TextView sizeView;
        TextView detailView;
        TextView stateView;
        TextView luckyView;

        ViewHolder() {
        }
    }

    AppListAdapter(Context context, int textViewResourceId, List<AppInfo> objects, ArrayList<AppInfo> items) {
        super(context, textViewResourceId, objects);
        this.items = items;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflates with DownloadHelper.context, which createAdapter sets, so createAdapter
            // must run before any row is drawn.
            convertView = LayoutInflater.from(DownloadHelper.context).inflate(R.layout.earnlist_item, null);
            this.holder = new ViewHolder();
            this.holder.icon = (ImageView) convertView.findViewById(R.id.earnlist_item_image);
            this.holder.nameView = (TextView) convertView.findViewById(R.id.earnlist_item_name);
            this.holder.moneyView = (TextView) convertView.findViewById(R.id.earnlist_item_money);
            this.holder.luckyView = (TextView) convertView.findViewById(R.id.earnlist_item_lucky);
            this.holder.sizeView = (TextView) convertView.findViewById(R.id.earnlist_item_size);
            this.holder.stateView = (TextView) convertView.findViewById(R.id.earnlist_item_state);
            this.holder.percentView = (TextView) convertView.findViewById(R.id.earnlist_persent);
            this.holder.detailView = (TextView) convertView.findViewById(R.id.earnlist_item_detail);
            this.holder.downloadButton = (Button) convertView.findViewById(R.id.earnlist_item_download);
            this.holder.progressBar = (ProgressBar) convertView.findViewById(R.id.earnlist_item_progress);
            convertView.setTag(this.holder);
        } else {
            this.holder = (ViewHolder) convertView.getTag();
        }
        // ImageHandler draws a loaded bitmap only if this tag still equals the icon URL. A
        // recycled row therefore ignores an icon that arrives late for its previous app, and
        // clearing the bitmap next blanks the old icon in the meantime.
        this.holder.icon.setTag(((AppInfo) this.items.get(position)).getIconUrl());
        // ProgressHandler matches this id against incoming messages; when the view now shows
        // another app, messages for the old id hide the bar instead of moving it.
        this.holder.progressBar.setTag(((AppInfo) this.items.get(position)).getId());
        this.holder.icon.setImageBitmap(null);
        this.holder.detailView.setTag(this.items.get(position));
        // Recycled views keep whatever the previous row set, so the default state text, listeners
        // and button background are reset first and the branches below only override them.
        this.holder.stateView.setText("下载");
        this.holder.detailView.setOnClickListener(new DetailClickListener(this));
        this.holder.downloadButton.setBackgroundResource(R.drawable.down_bg_button);
        // Set before the checks below: setting a click listener makes the button clickable again.
        this.holder.downloadButton.setOnClickListener(new DownloadClickListener(this));
        // The row is marked sold out only when the count equals the limit, for example 10 of 10;
        // otherwise the label shows the pair, such as 3/10.
        if (((AppInfo) this.items.get(position)).getTodayCount() == ((AppInfo) this.items.get(position)).getTodayLimit()) {
            this.holder.luckyView.setText("今日限量:[今日已抢完,明日继续]");
            this.holder.downloadButton.setBackgroundResource(R.drawable.wait_button);
            this.holder.stateView.setText("结束");
            // The state text swallows every touch while the row is sold out.
            this.holder.stateView.setOnTouchListener(new TouchBlockListener(this));
            this.holder.downloadButton.setClickable(false);
        } else {
            this.holder.luckyView.setText("今日限量:[" + ((AppInfo) this.items.get(position)).getTodayCount() + "/" + ((AppInfo) this.items.get(position)).getTodayLimit() + "]");
        }
        // Id "0" hides both the daily-limit line and the offer line.
        if (((AppInfo) this.items.get(position)).getId().equals("0")) {
            this.holder.luckyView.setVisibility(View.GONE);
            this.holder.sizeView.setVisibility(View.GONE);
        } else {
            this.holder.luckyView.setVisibility(View.VISIBLE);
            this.holder.sizeView.setVisibility(View.VISIBLE);
        }
        // The offer line shows only when firstLimit is positive and still above today's count. For
        // example, limit 50 with 20 taken shows it, and limit 50 with 50 taken hides it.
        if (((AppInfo) this.items.get(position)).getFirstLimit() == 0) {
            this.holder.sizeView.setVisibility(View.GONE);
        } else if (((AppInfo) this.items.get(position)).getFirstLimit() <= 0 || ((AppInfo) this.items.get(position)).getFirstLimit() <= ((AppInfo) this.items.get(position)).getTodayCount()) {
            this.holder.sizeView.setVisibility(View.GONE);
        } else {
            SpannableStringBuilder style = new SpannableStringBuilder("(快来抢,前" + ((AppInfo) this.items.get(position)).getFirstLimit() + "名首次体验" + ((AppInfo) this.items.get(position)).getFirstBonus() + "金币）");
            // The span bounds are the lengths of the same text rebuilt up to just before and just
            // after the bonus, so only the bonus digits turn red; a bonus of 5 colors one
            // character.
            style.setSpan(new ForegroundColorSpan(Color.RED), ("(快来抢,前" + ((AppInfo) this.items.get(position)).getFirstLimit() + "名首次体验").length(), ("(快来抢,前" + ((AppInfo) this.items.get(position)).getFirstLimit() + "名首次体验" + ((AppInfo) this.items.get(position)).getFirstBonus()).length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            this.holder.sizeView.setText(style);
        }
        // DownloadClickListener reads this AppInfo from the pressed button.
        this.holder.downloadButton.setTag(this.items.get(position));
        // A later row with the same id overwrites these entries. A recycled view can stay in the
        // maps under an older id, which is why ProgressHandler checks the progress bar's tag.
        DownloadHelper.percentViews.put(((AppInfo) this.items.get(position)).getId(), this.holder.percentView);
        DownloadHelper.progressBars.put(((AppInfo) this.items.get(position)).getId(), this.holder.progressBar);
        DownloadHelper.buttons.put(((AppInfo) this.items.get(position)).getId(), this.holder.downloadButton);
        DownloadHelper.sizeViews.put(((AppInfo) this.items.get(position)).getId(), this.holder.sizeView);
        DownloadHelper.stateViews.put(((AppInfo) this.items.get(position)).getId(), this.holder.stateView);
        // These checks come after the sold-out branch, so waiting and downloading override its
        // look, and the downloading text wins when both flags are set.
        if (((AppInfo) this.items.get(position)).isWaiting()) {
            this.holder.downloadButton.setBackgroundResource(R.drawable.wait_button);
            this.holder.stateView.setText("等待中");
            this.holder.downloadButton.setClickable(false);
        }
        if (((AppInfo) this.items.get(position)).isDownloading()) {
            this.holder.stateView.setText("下载中");
            this.holder.downloadButton.setBackgroundResource(R.drawable.wait_button);
            this.holder.downloadButton.setClickable(false);
            this.holder.progressBar.setVisibility(View.VISIBLE);
            this.holder.percentView.setVisibility(View.VISIBLE);
        } else {
            this.holder.progressBar.setVisibility(View.INVISIBLE);
            this.holder.percentView.setVisibility(View.INVISIBLE);
        }
        // Id "0" uses a bundled drawable and red money text; other rows load their icon through
        // AsyncLoader into the view tagged above.
        if (((AppInfo) this.items.get(position)).getId().equals("0")) {
            this.holder.icon.setImageResource(R.drawable.lbe_icon);
            this.holder.moneyView.setTextColor(Color.RED);
        } else {
            AsyncLoader.loadIcon((AppInfo) this.items.get(position), this.holder.icon);
            this.holder.moneyView.setTextColor(Color.BLACK);
        }
        this.holder.nameView.setText(((AppInfo) this.items.get(position)).getName());
        this.holder.moneyView.setText(((AppInfo) this.items.get(position)).getMoney());
        return convertView;
    }
}
