/*
 * Shows the task guide page without a title bar. Its exit button finishes it, and its checkbox
 * sets AppState.showIntroduce, which TaskCenter.onCreate checks before opening this page.
 */
package com.zentetec.home.activity.moretask;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;

import com.zentetec.R;

/**
 * 该类是"赚取wifi豆"页面中"任务指引"Activity类
 */
public class IntroduceActivity extends Activity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_task_intro);
		((Button)findViewById(R.id.exit)).setOnClickListener(new IntroduceExitListener(this));
		((CheckBox)findViewById(R.id.introduce_switch)).setOnCheckedChangeListener(new IntroduceSwitchListener(this));
	}
	
}
