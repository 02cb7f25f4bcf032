/*
 * Lets the user pick one of four rankings and starts a download of the matching JSON file. Each
 * click builds a fresh SpreadRanking intent with a "flag" extra and a file name, prefixed with
 * "ios_" unless the "android" extra is true, then runs RankingDownloadTask. The task fills that
 * intent and drives the loading dialog through handler, which RankingHandler handles by reading
 * and writing loadingDialog.
 */
package com.zentetec.more.activity;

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
import com.zentetec.home.activity.spreadcenter.SpreadRanking;
import com.zentetec.personal.model.TaskBundle;
import com.zentetec.view.LoadingDialog;

public class SelectRankingActivity extends Activity implements
		View.OnClickListener {
	LoadingDialog loadingDialog = null;
	/**
	 * Created in a field initializer, so it binds to the looper of the thread constructing the
	 * activity, and task messages are handled there.
	 */
	Handler handler = new RankingHandler(this);
	/**
	 * Rebuilt on each click; RankingDownloadTask puts its decoded result here before starting it.
	 */
	Intent intent = null;
	String rankFileName = null;
	private Button backButton;
	private RelativeLayout coinsLayout;
	private RelativeLayout dayLayout;
	private RelativeLayout weekLayout;
	private RelativeLayout monthLayout;
	private TaskBundle noticeInfo;
	private TextView titleView;
	private TextView noticeView;
	private boolean isAndroid;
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
		setContentView(R.layout.activity_select_ranking);
		backButton = (Button) findViewById(R.id.select_ranking_back);
		coinsLayout = (RelativeLayout) findViewById(R.id.select_ranking_coins);
		dayLayout = (RelativeLayout) findViewById(R.id.select_ranking_day);
		weekLayout = (RelativeLayout) findViewById(R.id.select_ranking_week);
		monthLayout = (RelativeLayout) findViewById(R.id.select_ranking_month);
		titleView = (TextView) findViewById(R.id.ranking_title);
		noticeView = (TextView) findViewById(R.id.ranking_notice);
		noticeInfo = (TaskBundle) getIntent().getSerializableExtra("notice");
		// Defaults to false, so without the extra the iOS title and the ios_ file names are used.
		isAndroid = getIntent().getBooleanExtra("android", false);
		if (!isAndroid) {
			titleView.setText("苹果排行榜");
		}
		// Requires the "notice" extra; noticeInfo is dereferenced here.
		noticeView.setText(noticeInfo.getTitle());
		backButton.setOnClickListener(new SelectRankingBackListener(this));
		coinsLayout.setOnClickListener(SelectRankingActivity.this);
		dayLayout.setOnClickListener(SelectRankingActivity.this);
		weekLayout.setOnClickListener(SelectRankingActivity.this);
		monthLayout.setOnClickListener(SelectRankingActivity.this);
	}

	@Override
	public void onClick(View v) {
		intent = new Intent(this, SpreadRanking.class);
		// Example: a week click with isAndroid false gives flag "week" and file
		// "ios_week_rank.json".
		switch (v.getId()) {
		case R.id.select_ranking_coins:
			intent.putExtra("flag", "coins");
			rankFileName = "coins_rank.json";
			break;
		case R.id.select_ranking_day:
			intent.putExtra("flag", "day");
			rankFileName = "day_rank.json";
			break;
		case R.id.select_ranking_week:
			intent.putExtra("flag", "week");
			rankFileName = "week_rank.json";
			break;
		case R.id.select_ranking_month:
			intent.putExtra("flag", "month");
			rankFileName = "month_rank.json";
			break;
		}
		if (!isAndroid) {
			rankFileName = "ios_" + rankFileName;
		}
		loadRanking(rankFileName);
	}

	private void loadRanking(String rankFileName) {
		new RankingDownloadTask(this).execute(new String[] { rankFileName });
	}
}
