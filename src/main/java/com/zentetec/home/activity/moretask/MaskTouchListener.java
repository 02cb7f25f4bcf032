/*
 * Consumes every touch on the mask so nothing beneath responds, and toasts a warning for each
 * event; one tap, a down and an up, gives two toasts.
 */
package com.zentetec.home.activity.moretask;

import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

/**
 * 该类是"赚取wifi豆"页面"更多任务"中点击广告时遮罩层触摸监听类
 */
class MaskTouchListener implements View.OnTouchListener {

	final TaskCenter taskCenter;

	MaskTouchListener(TaskCenter taskCenter) {
		this.taskCenter = taskCenter;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// 拦截遮罩层上的触摸并弹出提示
		Toast.makeText(taskCenter,
				"请正常执行点击操作,否则无法正常获取积分", Toast.LENGTH_SHORT).show();
		return true;
	}
}
