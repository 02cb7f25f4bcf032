/*
 * Static tutorial screen. It shows its layout, reports resume and pause to JPush, and closes when
 * the back button is pressed.
 */
package com.zentetec.home.activity.spreadcenter;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import cn.jpush.android.api.JPushInterface;

import com.zentetec.R;

/**
 * 推广教程详细
 *
 */
public class SpreadTeach extends Activity {
	private Button backButton=null;

	protected void onResume() {
		JPushInterface.onResume(this);
		super.onResume();
	}
	protected void onPause() {
		JPushInterface.onPause(this);
		super.onPause();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_spread_teach);
		backButton=(Button)findViewById(R.id.common_back);
		// Back only finishes this activity, returning to whichever screen opened it.
		backButton.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

}
