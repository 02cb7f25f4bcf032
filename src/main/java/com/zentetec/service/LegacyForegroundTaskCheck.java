/*
 * The pre-API-11 form of ForegroundTaskCheck, with the same lookup, 5 s countdown and handler
 * messages. It differs in three ways: it waits 3 s before the first hint, it submits the claim
 * through LegacyRewardSubmitTask with plain execute, and right after starting a claim it still
 * checks for the -3 sentinel. Example: starting at 8, the first tick shows the hint and stores 3,
 * the next stores -2, and the third runs the claim path.
 */
package com.zentetec.service;

import android.app.ActivityManager;
import android.os.AsyncTask;
import android.view.Gravity;
import android.widget.Toast;

import com.zentetec.home.model.AppInfo;
import com.zentetec.tools.AppState;

import java.util.List;

class LegacyForegroundTaskCheck extends AsyncTask<String, Void, String> {

	final TaskPoller poller;
	
	LegacyForegroundTaskCheck(TaskPoller poller) {
		this.poller = poller;
	}
	
	@Override
	protected String doInBackground(String... params) {
		return getTopPackage(params);
	}
	
    @Override
    protected void onPostExecute(String result) {
        onTopPackageResolved(result);
    }
	
	protected String getTopPackage(String... params) {
		List<ActivityManager.RunningTaskInfo> runningTasks = MoneyService.activityManager.getRunningTasks(1);
		return runningTasks.get(0).topActivity.getPackageName();
	}

	protected void onTopPackageResolved(String packageName) {
		AppInfo currentTask = AppState.appMap.get(packageName);
		MoneyService.currentTask = currentTask;
		if (currentTask == null) {
			while (this.poller.service.handler.hasMessages(3)) {
				this.poller.service.handler.removeMessages(3);
			}
		} else {
			int remainingSeconds = Integer.valueOf(currentTask.getRemainingSeconds());
			if (remainingSeconds > 0) {
				if (AppState.trialNotified == false) {
					Toast toast = null;
					
					try {
						// Holds the thread running onPostExecute for 3 s. If the sleep is
						// interrupted, the hint is skipped.
						Thread.sleep(3000);
						
						if (currentTask.getLimitSeconds() > currentTask.getUsedSeconds()) {
							toast = Toast.makeText(
									this.poller.service, 
									"温馨提示:本次体验" + currentTask.getTrialSeconds() + "秒,即可获得奖励金币.",
									Toast.LENGTH_LONG);
						} else {
							toast = Toast.makeText(
									this.poller.service, 
									"温馨提示:请正常使用软件最多2分钟，正常使用软件将大幅缩短体验时间\n如挂机体验，将无法完成体验获得金币。",
									Toast.LENGTH_LONG);				
						}
						toast.setGravity(Gravity.CENTER, 0, 0);
						toast.show();
						this.poller.service.handler.sendEmptyMessageDelayed(1, 1500);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					
					// Set outside the try, so the hint isn't retried even after an interrupted
					// sleep.
					AppState.trialNotified = true;
				}
				
				currentTask.setRemainingSeconds(String.valueOf(remainingSeconds - 5));
			} else if (currentTask.isRewardable()) {

				if (!currentTask.isRewarded()) {
					// execute runs LegacyRewardSubmitTask.onPreExecute at once on this thread and
					// sets -3, so the check below is already true and message 3 goes out on the
					// same tick.
					new LegacyRewardSubmitTask(this, currentTask).execute(currentTask.getId());
				}
				if (Integer.parseInt(currentTask.getRemainingSeconds()) == -3) {
					this.poller.service.handler.sendEmptyMessage(3);
				}
			} else {
				int seconds = Integer.parseInt(currentTask.getRemainingSeconds()); 
				// A value of 1 or below ends a non-rewardable task and stores the -3 sentinel.
				if (seconds <= 1) {
					currentTask.setFinished(true);
					currentTask.setRemainingSeconds(String.valueOf(-3));
					
					this.poller.service.handler.sendEmptyMessage(3);
				}
			}
		}
	}
	
}
