/*
 * Runs on the main thread and handles the escore callback messages that TaskCenter posts. Code
 * 1001 (score updated) carries the wall id in arg1 and a Bundle with "current", "change" and
 * "unit"; code 1002 (update failed) toasts the text in obj.
 */
package com.zentetec.home.activity.moretask;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

/**
 * 该类是"赚取wifi豆"页面中"更多任务"易积分回调消息处理类
 */
class PointsHandler extends Handler {
	final TaskCenter taskCenter;

	PointsHandler(TaskCenter taskCenter) {
		super();
		this.taskCenter = taskCenter;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1001: // 积分更新成功
		{
			String unitString = "";
			int sore;
			int addvalue;
			// arg1 is the wall id and picks which keys are read: 1 reads current and unit, 2 and 3
			// read all three, and 5 reads only current; case 3 also prints them to stdout.
			switch (msg.arg1) {
			case 1:
				sore = msg.getData().getInt("current"); // 用户的当前积分(金币)
				unitString = msg.getData().getString("unit"); // 单位
				break;
			case 2:
				sore = msg.getData().getInt("current"); // 用户的当前积分
				addvalue = msg.getData().getInt("change"); // 积分数值
				unitString = msg.getData().getString("unit"); // 单位
				break;
			case 3:
				sore = msg.getData().getInt("current"); // 用户的当前积分(金币)
				addvalue = msg.getData().getInt("change"); // 积分数值
				unitString = msg.getData().getString("unit"); // 单位

				System.out.println("易积分回调--->" + addvalue + "," + sore + ","
						+ unitString);
				break;
			case 5:
				sore = msg.getData().getInt("current"); // 用户的当前积分
				break;
			default:
				break;
			}
			break;
		}
		case 1002:
			Toast.makeText(taskCenter, msg.obj + "", Toast.LENGTH_SHORT).show();
			switch (msg.arg1) {
			default:
				break;
			}
			break;
		default:
			break;
		}
		super.handleMessage(msg);
	}
}
