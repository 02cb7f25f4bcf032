/*
 * A loop run on MoneyService's worker thread: every 5 s it launches one foreground check, until
 * the service's running flag turns false.
 */
package com.zentetec.service;

import android.os.Build;

import java.util.concurrent.Executors;

class TaskPoller implements Runnable {
	
	final MoneyService service;
	
	TaskPoller(MoneyService service) {
		this.service = service;
	}
	
	@Override
	public void run() {
		while(this.service.running) {
			
			try {
				Thread.sleep(5000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}

			// executeOnExecutor needs API level 11 or higher
			if (Integer.valueOf(Build.VERSION.SDK) > Build.VERSION_CODES.GINGERBREAD_MR1) {
				// A fresh cached pool on each tick keeps the check from queueing behind other
				// AsyncTasks.
				new ForegroundTaskCheck(this).executeOnExecutor(Executors.newCachedThreadPool(), new String[0]);
			} else {
				new LegacyForegroundTaskCheck(this).execute(new String[0]);
			}
		
		}
	}
	
}
