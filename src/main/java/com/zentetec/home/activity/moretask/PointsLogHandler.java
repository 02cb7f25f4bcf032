/*
 * Logs TaskCenter.pointsInfo on code 1, which the Miidi points callbacks post after setting it;
 * the field is read when the message is handled, not when it is posted.
 */
package com.zentetec.home.activity.moretask;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

/**
 * 该类是"赚取wifi豆"页面中"更多任务"积分日志显示消息处理类
 */
class PointsLogHandler extends Handler {
	final TaskCenter taskCenter;

	PointsLogHandler(TaskCenter taskCenter) {
		super();
		this.taskCenter = taskCenter;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			Log.i("迷迪获取积分", taskCenter.pointsInfo + "");
			System.out.println(taskCenter.pointsInfo);
			break;
		default:
			break;
		}
	}
}
