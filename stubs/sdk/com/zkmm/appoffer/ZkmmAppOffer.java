/*
 * Stand-in for the ZKMM offer wall SDK (com.zkmm.appoffer.ZkmmAppOffer), which no registry here
 * serves. TaskCenter only declares a field of this type and, in onDestroy, closes the wall's
 * progress dialog if the wall exists (the app never creates one). The stand-in holds the
 * progress dialog the wall would show and dismisses it.
 */
package com.zkmm.appoffer;

import android.app.Dialog;

public class ZkmmAppOffer {

	private Dialog progressDialog;

	public void dismissProgressDialog() {
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
	}
}
