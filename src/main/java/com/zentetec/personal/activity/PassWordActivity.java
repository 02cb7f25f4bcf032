/*
 * Collects a password on a screen without a title bar and reports back to the activity that
 * started it. Confirming is left to PassWordConfirmListener, while the back key returns
 * RESULT_FIRST_USER with an empty password and success set to false.
 */
package com.zentetec.personal.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

import cn.jpush.android.api.JPushInterface;

import com.zentetec.R;

/**
 * 密码输入Activity
 * 
 */
public class PassWordActivity extends Activity {

	EditText passwordEdit;
	private Button commitButton;
	Intent hostIntent;

	@Override
	protected void onResume() {
		JPushInterface.onResume(this);
		super.onResume();
	}

	@Override
	protected void onPause() {
		JPushInterface.onPause(this);
		super.onPause();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 不显示标题栏
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// requestWindowFeature above must run before this call, because window features cannot be
		// requested once content is set.
		setContentView(R.layout.activity_password);
		hostIntent = getIntent();
		//获取控件 
		passwordEdit = (EditText) findViewById(R.id.password_edit);
		commitButton = (Button) findViewById(R.id.password_commit);
		commitButton.setOnClickListener(new PassWordConfirmListener(this));
		
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Both extras are written so the caller finds both keys when the user backs out.
			hostIntent.putExtra("password", "");
			hostIntent.putExtra("success", false);
			//返回结果码1表示退出
			setResult(RESULT_FIRST_USER, hostIntent);
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

}
