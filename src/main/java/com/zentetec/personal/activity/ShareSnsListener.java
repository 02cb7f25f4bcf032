/*
 * Receives share progress from the post started by ShareActivity. One callback toasts that sharing
 * has begun. The other checks the code and, on 200, records share status 2 in AppState and in the
 * private count preferences, then opens PassWordActivity with request code 1. Any other code only
 * shows a retry toast.
 */
package com.zentetec.personal.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.zentetec.tools.AppState;
import com.umeng.socialize.controller.listener.SocializeListeners;

class ShareSnsListener implements SocializeListeners.SnsPostListener {

	private final ShareActivity activity;
	ShareSnsListener(ShareActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void a() {
		Toast.makeText(activity, "分享开始", Toast.LENGTH_SHORT).show();
	}
	
	@Override
	public void a(com.umeng.socialize.bean.f shareMedia, int eCode,
			com.umeng.socialize.bean.l entity) {
		if(eCode == 200){
			System.out.println("分享成功");
			Toast.makeText(activity, "分享成功", Toast.LENGTH_SHORT).show();
			AppState.shareStatus = 2;
			System.out.println("分享成功" + AppState.shareStatus);
			// commit writes synchronously, so the stored number matches AppState.shareStatus
			// before PassWordActivity opens.
			activity.getSharedPreferences("count", Context.MODE_PRIVATE).edit().putInt("number", AppState.shareStatus).commit();
			
			Intent intent = new Intent(activity, PassWordActivity.class);
			activity.startActivityForResult(intent, 1);
		} else{
			Toast.makeText(activity, "对不起，没有分享成功，请重新分享", Toast.LENGTH_SHORT).show();
		}
	}
	
}
