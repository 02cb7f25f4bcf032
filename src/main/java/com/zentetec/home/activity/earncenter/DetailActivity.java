/*
 * Shows a full-screen text page whose content comes from the intent's "detail" extra; tapping the
 * surrounding layout closes it.
 */
package com.zentetec.home.activity.earncenter;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.zentetec.R;

public class DetailActivity extends Activity{

	/**
	 * 组件
	 */
	private RelativeLayout detailView;//详情布局
	private TextView detailText;//详情文本
 

	@Override
	protected void onResume() {
		// Reports resume and pause to JPush around the superclass calls.
		JPushInterface.onResume(this);
		super.onResume();
	}

	@Override
	protected void onPause() {
		JPushInterface.onPause(this);
		super.onPause();
	}
 

	/**
	 * 生命周期：创建
	 */
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_detail);
		
		detailView = (RelativeLayout)findViewById(R.id.detail_view);
		detailText = (TextView)findViewById(R.id.detail_text);
		
		// A missing extra gives null here, and the text view then shows nothing.
		detailText.setText(getIntent().getStringExtra("detail"));
		
		detailView.setOnClickListener(new FinishClickListener(this));
		// The no-op listener makes the text clickable, so a tap on the text is handled there and
		// does nothing.
		detailText.setOnClickListener(new NoOpClickListener(this));
	}

}
