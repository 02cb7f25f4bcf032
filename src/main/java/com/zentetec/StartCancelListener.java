/*
 * Finishes the start activity held by the given StartHandler when the dialog this listener is
 * attached to is cancelled, for example by the back key.
 */
package com.zentetec;

import android.content.DialogInterface;

class StartCancelListener implements DialogInterface.OnCancelListener {
    final StartHandler handler;

    StartCancelListener(StartHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        handler.activity.finish();
    }
}
