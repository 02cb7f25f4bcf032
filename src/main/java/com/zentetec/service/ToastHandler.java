/*
 * A handler owned by MoneyService that turns message codes into centered long toasts. Code 1
 * repeats the trial hint for MoneyService.currentTask, code 2 shows loadingText, and code 3 shows
 * loadingText or a no-reward notice depending on AppState.currentApp. Senders set loadingText
 * before posting 2 or 3, because it is read only when the message is handled.
 */
package com.zentetec.service;

import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.widget.Toast;

import com.zentetec.tools.AppState;

class ToastHandler extends Handler {
	
	final MoneyService service;
	
	ToastHandler(MoneyService service) {
		this.service = service;
	}
	
	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 1) {
			Toast toast = null;
			// Reads currentTask at handling time, which may not be the task that posted the
			// message 1.5 s earlier.
			if (MoneyService.currentTask.getLimitSeconds() > MoneyService.currentTask.getUsedSeconds()) {
				toast = Toast.makeText(
						this.service, 
						"温馨提示:本次体验" + MoneyService.currentTask.getTrialSeconds() + "秒,即可获得奖励金币.",
						Toast.LENGTH_LONG);
			} else {
				toast = Toast.makeText(
						this.service, 
						"温馨提示:请正常使用软件最多2分钟，正常使用软件将大幅缩短体验时间\n如挂机体验，将无法完成体验获得金币。",
						Toast.LENGTH_LONG);				
			}
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
		}
		if (msg.what == 2) {
			Toast toast = Toast.makeText(
					this.service, 
					this.service.loadingText,
					Toast.LENGTH_LONG);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
		}
		if (msg.what == 3) {
			Toast toast = null;
			// Chooses by AppState.currentApp, not by MoneyService.currentTask.
			if (AppState.currentApp.isRewardable()) {
				toast = Toast.makeText(
						this.service, 
						this.service.loadingText,
						Toast.LENGTH_LONG);
			} else {
				toast = Toast.makeText(
						this.service, 
						"温馨提示:您未对软件进行有效操作，无法获得金币，请退出应用,重新体验。",
						Toast.LENGTH_LONG);
			}
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
		}
	}
	
}
