/*
 * Drives the earn center's progressDialog from message numbers. A Handler built with no looper
 * argument handles its messages on the thread that created it.
 */
package com.zentetec.home.activity.earncenter;

import android.os.Handler;
import android.os.Message;

class LoadingHandler extends Handler{
	final EarnMoneyCenter center;
	
	LoadingHandler(EarnMoneyCenter center){
		this.center = center;
	}
	
	
	/**
	 * what 1 shows the loading dialog, what 2 hides it, and any other value is ignored. An
	 * exception from show() is dropped so it cannot crash the screen.
	 */
	public void handleMessage(Message msg) {
		if (msg.what == 1) {//显示loading
			// The text is set again on each message 1, so the dialog always shows this message.
			center.progressDialog.setMessage("正在获取信息...");
			// The isShowing check prevents a second show() when two loads overlap.
			if (!center.progressDialog.isShowing()){
				try{
					center.progressDialog.show();
				}catch(Exception e){
					
				}
			}
		}
		if (msg.what == 2) {
			if (center.progressDialog.isShowing()) {
				center.progressDialog.dismiss();
			}
		}
	}
}
