/*
 * Opens DetailActivity from DownloadHelper.context, passing the detail text of the AppInfo that
 * AppListAdapter stored as the clicked view's tag, under the "detail" extra.
 */
package com.zentetec.home.download;

import android.content.Intent;
import android.view.View;

import com.zentetec.home.activity.earncenter.DetailActivity;
import com.zentetec.home.model.AppInfo;

class DetailClickListener implements View.OnClickListener {
    final AppListAdapter parent;

    DetailClickListener(AppListAdapter appListAdapter) {
        this.parent = appListAdapter;
    }

    public void onClick(View v) {
        Intent detail_int = new Intent(DownloadHelper.context, DetailActivity.class);
        detail_int.putExtra("detail", ((AppInfo) v.getTag()).getDetail());
        DownloadHelper.context.startActivity(detail_int);
    }
}
