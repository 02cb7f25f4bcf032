/*
 * Maps result codes posted to this handler into feedback on HomeActivity. Most codes show a short
 * toast. Code 3 switches to the check-in tab and moves mainFlipper to its second child. Codes
 * without a branch are ignored.
 */
package com.zentetec;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class ResultMessageHandler extends Handler {

	final HomeActivity activity;

	ResultMessageHandler(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {

		// These checks are separate ifs rather than else-ifs, but msg.what holds one value, so at
		// most one branch runs.
		if (msg.what == 1) {
			Toast.makeText(activity, "网络异常,请求超时,请检查网络", Toast.LENGTH_SHORT).show();
		}

		if (msg.what == 2) {
			Toast.makeText(activity, "程序安装上报失败", Toast.LENGTH_SHORT).show();
		}
		if (msg.what == 3) {
			// The tab is switched first, then child index 1 of mainFlipper is displayed, keeping
			// the tab state and the visible page in step.
			activity.switchTab(activity.checkinButton);
			activity.mainFlipper.setDisplayedChild(1);
			
		}

		if (msg.what == 6) {
			Toast.makeText(activity, "已下载完成,请到体验列表安装体验。",
					Toast.LENGTH_SHORT).show();
		}
		if (msg.what == 7) {
			Toast.makeText(activity, "上报失败,请检查网络设置", Toast.LENGTH_SHORT).show();
		}
		// Codes 101–106 report app and exchange states, 201 a closed purchase period, and 401–402
		// system or parameter errors.
		if (msg.what == 101) {
			Toast.makeText(activity, "此应用已下架", Toast.LENGTH_SHORT).show();
		}
		if (msg.what == 102) {
			Toast.makeText(activity, "此应用还未到签到时间", Toast.LENGTH_SHORT).show();
		}
		if (msg.what == 103) {
			Toast.makeText(activity, "此应用不需要再体验", Toast.LENGTH_SHORT).show();
		}
		if (msg.what == 104) {
			Toast.makeText(activity, "金币不足兑换", Toast.LENGTH_SHORT).show();
		}
		if (msg.what == 105) {
			Toast.makeText(activity, "密码不匹配", Toast.LENGTH_SHORT).show();
		}
		if (msg.what == 106) {
			Toast.makeText(activity, "没抢到，不担心，后面名额妥妥的，请关注最新公告噢", Toast.LENGTH_SHORT).show();
		}
		if (msg.what == 401) {
			Toast.makeText(activity, "系统错误", Toast.LENGTH_SHORT).show();
		}
		if (msg.what == 402) {
			Toast.makeText(activity, "参数错误", Toast.LENGTH_SHORT).show();
		}
		if (msg.what == 201) {
			Toast.makeText(activity, "本期已停止购买", Toast.LENGTH_SHORT).show();
		}

	}

}
