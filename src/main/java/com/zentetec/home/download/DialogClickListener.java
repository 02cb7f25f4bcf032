package com.zentetec.home.download;

import android.content.DialogInterface;

class DialogClickListener implements DialogInterface.OnClickListener {
    final DialogOwner parent;

    DialogClickListener(DialogOwner dialogOwner) {
        this.parent = dialogOwner;
    }

    public void onClick(DialogInterface dialog, int which) {
    }
}
