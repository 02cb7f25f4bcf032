/*
 * Click handler for a wall row that opens an SDK score wall screen from the task center. The casts
 * require TaskCenter to be both a Context and the SDK's callback type.
 */
package com.zentetec.home.activity.moretask;

import android.content.Context;
import android.view.View;

/**
 * 该类是"赚取wifi豆"页面中"更多任务"界面应用墙(EScore)条目点击执行方法类
 */
class EscoreWallClickListener implements View.OnClickListener {
	final TaskCenter taskCenter;

	EscoreWallClickListener(TaskCenter taskCenter) {
		this.taskCenter = taskCenter;
	}
	
	@Override
	public void onClick(View view) {
		// The activity is passed as the callback, so score results arrive in the a(...) overloads
		// of TaskCenter.
		com.qiang.escore.scorewall.b_2.a((Context) taskCenter).a((com.qiang.escore.sdk.widget.c) taskCenter); // 点击弹出积分墙界面
	}
}
