/*
 * A ProgressDialog with a spinning indicator. create only configures the dialog, so callers still
 * have to call show().
 */
package com.zentetec.view;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * 页面加载时的遮罩对话框
 */
public class LoadingDialog extends ProgressDialog {

	public LoadingDialog(Context context) {
		super(context);
	}

	public static LoadingDialog create(Context context) {
		LoadingDialog dialog = new LoadingDialog(context);
		dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		return dialog;
	}
}
