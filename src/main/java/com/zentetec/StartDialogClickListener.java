/*
 * On any button click, cancels the dialog and then finishes the start activity; which is ignored,
 * so every button acts the same.
 */
package com.zentetec;

import android.content.DialogInterface;

class StartDialogClickListener implements DialogInterface.OnClickListener {
    final StartActivity activity;

    StartDialogClickListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        activity.finish();
    }
}
