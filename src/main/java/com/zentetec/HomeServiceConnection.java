/*
 * Tracks the bound MoneyService for HomeActivity. On connection it unwraps the LocalBinder into
 * activity.moneyService. On disconnection it unbinds activity.serviceConnection and clears the
 * field.
 */
package com.zentetec;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.zentetec.service.MoneyService;

class HomeServiceConnection implements ServiceConnection {
	final HomeActivity activity;

	HomeServiceConnection(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onServiceDisconnected(ComponentName name) {
		activity.unbindService(activity.serviceConnection);
		activity.moneyService = null;
	}

	@Override
	public void onServiceConnected(ComponentName name, IBinder service) {
		// The cast holds only for a binder from MoneyService in this process; any other IBinder
		// throws ClassCastException.
		MoneyService.LocalBinder binder = (MoneyService.LocalBinder) service;
		activity.moneyService = binder.getService();
	}

}
