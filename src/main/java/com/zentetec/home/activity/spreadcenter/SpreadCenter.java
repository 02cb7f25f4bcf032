/*
 * Promotion hub screen that finds the level and captain/army count views, sends the back button
 * and six menu rows to one click handler, and starts a UserInfoTask when created. UserInfoTask
 * shows and hides the loading dialog by posting messages to the handler field, which
 * LoadingHandler turns into show and dismiss calls. The count views are static so UserInfoTask can
 * fill them once onCreate has assigned them. Each onCreate reassigns them to the newest instance's
 * views.
 */
package com.zentetec.home.activity.spreadcenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.zentetec.R;
import com.zentetec.StartActivity;
import com.zentetec.tools.AppState;
import com.zentetec.view.LoadingDialog;

/**
 * 推广中心
 * 
 * 
 */
public class SpreadCenter extends Activity implements View.OnClickListener {

	/**
	 * Created in onCreate before UserInfoTask starts, so the first message LoadingHandler receives
	 * finds it set.
	 */
	LoadingDialog loadingDialog = null;
	/**
	 * Built at construction, before onCreate, so it exists by the time UserInfoTask posts message
	 * 1 from onPreExecute.
	 */
	Handler handler = new LoadingHandler(this);

	private Button backButton = null;
	private RelativeLayout urlLayout = null;
	private RelativeLayout queryLayout = null;
	private RelativeLayout queryIosLayout = null;
	private RelativeLayout rankingLayout = null;
	private RelativeLayout iosRankingLayout = null;
	private RelativeLayout teachLayout = null;
	/**
	 * Null until the first onCreate runs. UserInfoTask writes to them through the class rather
	 * than through an instance.
	 */
	static TextView captainText = null;
	static TextView todayCaptainText = null;
	static TextView armyText = null;
	static TextView todayArmyText = null;
	static TextView levelText = null;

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
	protected void onRestart() {
		// A null currentUser sends the user back to StartActivity and ends this screen;
		// super.onRestart still runs in both cases.
		if (AppState.currentUser == null) {
            startActivity(new Intent(this, StartActivity.class));
            finish();
		}
		super.onRestart();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_spread_center);
		loadingDialog = LoadingDialog.create(this);
		levelText = (TextView) findViewById(R.id.spread_level);
		captainText = (TextView) findViewById(R.id.earnmoney_captainno);
		todayCaptainText = (TextView) findViewById(R.id.today_earnmoney_captainno);
		armyText = (TextView) findViewById(R.id.earnmoney_armyno);
		todayArmyText = (TextView) findViewById(R.id.today_earnmoney_armyno);
		backButton = (Button) findViewById(R.id.common_back);
		backButton.setOnClickListener(this);
		urlLayout = (RelativeLayout) findViewById(R.id.spread_center_url);
		queryLayout = (RelativeLayout) findViewById(R.id.spread_center_query);
		queryIosLayout = (RelativeLayout) findViewById(R.id.spread_center_query_ios);
		rankingLayout = (RelativeLayout) findViewById(R.id.spread_center_ranking);
		iosRankingLayout = (RelativeLayout) findViewById(R.id.spread_center_ios_ranking);
		teachLayout = (RelativeLayout) findViewById(R.id.spread_center_teach);
		urlLayout.setOnClickListener(this);
		queryLayout.setOnClickListener(this);
		queryIosLayout.setOnClickListener(this);
		rankingLayout.setOnClickListener(this);
		iosRankingLayout.setOnClickListener(this);
		teachLayout.setOnClickListener(this);
		// Started last, so every view UserInfoTask writes to has already been looked up.
		new UserInfoTask(this).execute();
	}

	@Override
	public void onClick(View v) {
		Intent intent = null;
		// The tutorial row opens SpreadTeach directly, while the other rows start a background
		// task given this activity. A new task is created on each click, so repeated taps can run
		// several at once.
		switch (v.getId()) {
		case R.id.common_back:
			finish();
			break;
		case R.id.spread_center_url:// 获取手机推广链接
			new SpreadUrlTask(this).execute(1);
			break;
		case R.id.spread_center_query:// 手机推广查询
			new SpreadQueryTask(this).execute();
			break;
		case R.id.spread_center_query_ios:// ios推广查询
			new IosSpreadQueryTask(this).execute();
			break;
		case R.id.spread_center_ranking:// 手机排名
			new SpreadRankingTask(this).execute(1);
			break;
		case R.id.spread_center_ios_ranking:// ios排名
			new IosRankingTask(this).execute(1);
			break;
		case R.id.spread_center_teach:// 帮助教程
			intent = new Intent(this, SpreadTeach.class);
			startActivity(intent);
			break;
		}
	}
}
