/*
 * A background service that owns the trial-monitoring loop. onCreate starts a worker thread
 * running TaskPoller, which reads running, handler and loadingText from this instance. onDestroy
 * clears running, so the loop ends after its current sleep, possibly launching one last check.
 */
package com.zentetec.service;

import android.app.ActivityManager;
import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;

import com.zentetec.home.model.AppInfo;

public class MoneyService extends Service {

	/**
	 * Assigned only in onBind, but every check uses it, so the service must be bound before the
	 * poller's first 5 s sleep ends.
	 */
	public static ActivityManager activityManager = null;
	static AppInfo currentTask = null;
	/**
	 * volatile, so the worker thread sees the write made in onDestroy.
	 */
	volatile boolean running = true;
	String loadingText = "请稍等...";
	Handler handler = new ToastHandler(this);
	Thread worker = new Thread(new TaskPoller(this));
	
	@Override
	public IBinder onBind(Intent intent) {
		activityManager = (ActivityManager) this.getSystemService(ACTIVITY_SERVICE);
		return new LocalBinder();
	}
	
	@Override
	public void onDestroy() {
		running = false;
		super.onDestroy();
	}

	public class LocalBinder extends Binder {
		public MoneyService getService() {
			return MoneyService.this;
		}
	}

	@Override
	public void onCreate() {
		worker.start();
		super.onCreate();
	}
	
}
