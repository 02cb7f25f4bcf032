/*
 * Claims an ad reward after a fixed wait, with the task center's ad buttons blocked in the
 * meantime. onPreExecute shows the mask and a toast and schedules message 4. doInBackground waits
 * 5 s and then calls getAdReward with execute's first argument. onPostExecute removes the mask
 * and, when the reply is non-null, starts AdRefreshTask.
 */
package com.zentetec.home.activity.moretask;

import android.os.AsyncTask;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.zentetec.api.ProtocolClient;

/**
 * 该类是"赚取wifi豆"页面中"更多任务"上传广告奖励类
 */
class AdRewardTask extends AsyncTask<Integer, Void, String> {
	final TaskCenter taskCenter;

	AdRewardTask(TaskCenter taskCenter) {
		super();
		this.taskCenter = taskCenter;
	}

	@Override
	protected void onPreExecute() { // 在耗时方法前执行的代码
		// 设置遮罩层为显示状态,以保证本task完成前不能点击更多任务中的广告按钮,同时放置于前端
		taskCenter.maskView.setVisibility(View.VISIBLE); 
		// bringToFront places the mask above the flipper so that it catches the touches.
		taskCenter.maskView.bringToFront();

		// 设置并显示Toast
		Toast tips = Toast.makeText(taskCenter, "请点击广告,确保顺利获取金币.",
				Toast.LENGTH_LONG);
		tips.setGravity(Gravity.BOTTOM, 0, 0); // 在屏幕下方显示
		tips.show();
		// 3500 ms is less than the 5000 ms wait, so message 4 arrives while the mask is still up.
		taskCenter.dialogHandler.sendEmptyMessageDelayed(4, 3500L); // 延迟3.5秒再次显示Toast
	}

	@Override
	protected String doInBackground(Integer... params) { // 耗时方法
		// If interrupted, the rest of the wait is skipped, but the reward call still runs.
		try {
			// 等待5秒后再领取广告奖励
			Thread.sleep(5000L);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		// 调用广告奖励接口
		return ProtocolClient.getAdReward(params[0]);
	}

	@Override
	protected void onPostExecute(String result) { // 耗时方法执行后执行的代码
		// 遮罩层消失,可进行点击
		taskCenter.maskView.setVisibility(View.GONE); 
		// A null result leaves the ad list as it is; the mask is removed either way.
		if (result != null)
			new AdRefreshTask(this).execute(); // 领取奖励后获取新的taskData(广告)
	}
}
