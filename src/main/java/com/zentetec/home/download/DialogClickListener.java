/*
 * Dialog button listener that holds the DownloadClickListener it was made for and takes no action
 * when a button is pressed.
 */
package com.zentetec.home.download;

import android.content.DialogInterface;

class DialogClickListener implements DialogInterface.OnClickListener {
    final DownloadClickListener parent;

    DialogClickListener(DownloadClickListener parent) {
        this.parent = parent;
    }

    public void onClick(DialogInterface dialog, int which) {
    }
}
