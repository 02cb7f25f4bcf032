/*
 * Drives the start screen's loading dialog from message codes. what=1 creates and shows the dialog
 * with a cancel listener that finishes the activity, 2 dismisses it, 3 changes its text, and 5
 * opens HomeActivity and finishes the start screen. Codes 2 and 3 use the dialog stored by code 1,
 * so 1 must arrive first, and any other code is ignored.
 */
package com.zentetec;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.zentetec.view.LoadingDialog;

class StartHandler extends Handler {
    final StartActivity activity;

    StartHandler(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if(msg.what == 1){
			activity.loadingView = LoadingDialog.create(activity); 
			activity.loadingView.setOnCancelListener(new StartCancelListener(StartHandler.this));
            activity.loadingView.setMessage("正在获取用户信息...");
            activity.loadingView.show();
        }
        if(msg.what == 2){
            activity.loadingView.dismiss();
        }
        if(msg.what == 3){
            activity.loadingView.setMessage("获取用户数据失败，正在重新获取");
        }
        if(msg.what == 5){
			Intent intent = new Intent(activity, HomeActivity.class);
			activity.startActivity(intent);
			activity.finish();
        }
    }
}
