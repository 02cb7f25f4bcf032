/*
 * Touch listener that returns true for every event, so the view it is set on consumes all touches;
 * AppListAdapter attaches it to the state text of sold-out rows.
 */
package com.zentetec.home.download;

import android.view.MotionEvent;
import android.view.View;

class TouchBlockListener implements View.OnTouchListener {
    final AppListAdapter parent;

    TouchBlockListener(AppListAdapter appListAdapter) {
        this.parent = appListAdapter;
    }

    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
