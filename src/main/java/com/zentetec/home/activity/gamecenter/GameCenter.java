/*
 * Menu screen for two games, a lottery and a turntable, each with a rules link. Every tappable row
 * and rules label goes to the single onClick switch. Rules open DetailActivity with their text in
 * the detail extra. The turntable opens TurnTable directly, while the lottery stores launchIntent
 * and hands off to LotteryFetchTask instead of starting anything here.
 */
package com.zentetec.home.activity.gamecenter;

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
import com.zentetec.home.activity.earncenter.DetailActivity;
import com.zentetec.view.LoadingDialog;

public class GameCenter extends Activity implements View.OnClickListener{
	
	private RelativeLayout lotteryLayout;
	private TextView lotteryDetail;
	private RelativeLayout compassLayout;
	private TextView compassDetail;
	private Button backButton;
	
	LoadingDialog loadingDialog = null;
	
	/**
	 * Package-visible, like loadingDialog and launchIntent, so a task given this activity can
	 * reach them.
	 */
	Handler handler = new GameCenterHandler(this);
	
	/**
	 * Null until the first lottery tap; each tap replaces it.
	 */
	Intent launchIntent = null;
	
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
		this.setContentView(R.layout.activity_game_center);
		
		loadingDialog = LoadingDialog.create(this);
		
		lotteryLayout = (RelativeLayout) this.findViewById(R.id.lottery);
		lotteryLayout.setOnClickListener(this);
		compassLayout = (RelativeLayout) this.findViewById(R.id.compass);
		compassLayout.setOnClickListener(this);
		lotteryDetail = (TextView) this.findViewById(R.id.lottery_detail);
		lotteryDetail.setOnClickListener(this);
		compassDetail = (TextView) this.findViewById(R.id.compass_detail);
		compassDetail.setOnClickListener(this);
		backButton = (Button) findViewById(R.id.common_back);
		backButton.setOnClickListener(new GameCenterFinishListener(this));
	}

	@Override
	public void onClick(View v) {
		
		switch(v.getId()) {
			
		case R.id.lottery://点击彩票游戏
			// Not started here: the intent is kept in this field, and LotteryFetchTask, which
			// receives this activity, runs next.
			launchIntent = new Intent(this, LotteryActivity.class);

			new LotteryFetchTask(this).execute();
			
			break;
		case R.id.lottery_detail://点击彩票游戏详情
			Intent lotteryRules = new Intent(this,DetailActivity.class);
			// Rules text goes to DetailActivity under the detail key; the turntable rules below
			// use the same key.
			lotteryRules.putExtra("detail", 
					"赚帮有奖竞猜\n"+
					"每位用户均可参与,每日体验2个应用即可获得彩票一张\n"+
					"参与规则:选择两位数提交即可\n"+
					"每日开奖次数为4次,第一次开奖时间为11点,第二次开奖时间为15点,第三次开奖时间为20点,第四次开奖时间为23点,开奖号码分别为重庆时时彩每日第29期,53期,83期,107期号码最后2位\n"+"每注奖金=20W金币/中奖注数\n"+
"查询网址:http://baidu.lecai.com/lottery/draw/view/200");
			startActivity(lotteryRules);
			break;
		    
		case R.id.compass://点击幸运大转盘游戏
			// Unlike the lottery, the turntable starts directly, with no task first.
			startActivity(new Intent(this, TurnTable.class));
			break;
		case R.id.compass_detail://点击幸运大转盘详情
			Intent compassRules = new Intent(this,DetailActivity.class);
			compassRules.putExtra("detail", "赚帮幸运大转盘\n"+
"每位用户均可参与\n"+
"参与规则:输入投注金额以后，点开始抽奖即可开始幸运转盘\n"+
"注：输入金额为1000-10w\n");
			startActivity(compassRules);
			break;
		}
		
	}
}
