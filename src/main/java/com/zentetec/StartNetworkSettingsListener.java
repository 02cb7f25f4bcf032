/*
 * Confirm handler for the no-network dialog that opens the system wireless settings screen; it
 * does not check which button was pressed.
 */
package com.zentetec;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

/**
 * 无网络对话框的"是"：打开系统的网络设置
 */
class StartNetworkSettingsListener implements DialogInterface.OnClickListener {
	final StartActivity activity;

	StartNetworkSettingsListener(StartActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
	}
}
