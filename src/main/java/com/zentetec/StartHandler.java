package com.zentetec;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.zentetec.view.LoadingDialog;

/**
 * Handles StartActivity's messages: 1 shows the loading dialog, 2 dismisses it, 3 changes its
 * text, 5 opens HomeActivity and finishes.
 */
class StartHandler extends Handler {
    final StartActivity activity;

    StartHandler(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if(msg.what == 1){
			activity.loadingDialog = LoadingDialog.create(activity); 
			activity.loadingDialog.setOnCancelListener(new StartCancelListener(StartHandler.this));
            activity.loadingDialog.setMessage("正在获取用户信息...");
            activity.loadingDialog.show();
        }
        // Messages 2 and 3 rely on message 1 having already created loadingDialog.
        if(msg.what == 2){
            activity.loadingDialog.dismiss();
        }
        if(msg.what == 3){
            activity.loadingDialog.setMessage("获取用户数据失败，正在重新获取");
        }
        if(msg.what == 5){
			Intent intent = new Intent(activity, HomeActivity.class);
			activity.startActivity(intent);
			activity.finish();
        }
    }
}
