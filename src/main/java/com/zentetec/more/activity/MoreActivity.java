/*
 * Shows one of three fixed text pages chosen by the integer "flag" extra of the launching Intent,
 * putting a title and a body into two TextViews. Only flag 1 has body text; flags 2 and 3 set a
 * title with empty content. MoreBackListener closes the screen, and resume and pause are reported
 * to JPush.
 */
package com.zentetec.more.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.zentetec.R;

public class MoreActivity extends Activity {

	private TextView titleView;
	private TextView contentView;
	private Intent intent;
	private String title;
	private String content;
	private Button backButton;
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
		setContentView(R.layout.activity_more);
		backButton = (Button) findViewById(R.id.common_back);
		titleView = (TextView) findViewById(R.id.more_title);
		contentView = (TextView) findViewById(R.id.more_context);
		intent = getIntent();
		backButton.setOnClickListener(new MoreBackListener(this));
		// A missing flag defaults to -1, and -1 or any value other than 1, 2 or 3 matches no case,
		// so title and content stay null when they reach setText below.
		switch (intent.getIntExtra("flag", -1)) {
		case 1:
			title = "使用教程";
			// Sections of the body are separated by blank lines built from the embedded newline
			// pairs.
			content = "使用教程"
					+ "\n\n"
					+ "下载应用："
					+ "\n"
					+ "玩家们到赚钱中心点击应用下载，等待完成后；点击“安装”，提示进行安装。"
					+ "\n "
					+ "点击“下载”后，请选择应用需要安装到手机内存或者SD卡，当手机内存或者SD卡空间均不"
					+ "够时，请选择删除一些旧的其它应用再作尝试，没有其它解决方法时可重启手机尝试。"
					+ "\n\n"
					+ "应用体验："
					+ "\n"
					+ "安装完成后，软件自动进入体验阶段，软件提醒需要体验若干秒的时间，当体验时间"
					+ "到时，您所赚的金币将稍后入账。"
					+ " 若遇到部分应用需要翻页体验，请翻页进行体验，若遇到一键注册类型应用，请点"
					+ "一键注册等待入账操作。" + "\n\n"
					+ "隔日体验赚钱（适用于某些需要多次体验的应用，多体验几次，不比体验赚得少）："
					+ "今天安装的应用，等到第二天，在“体验中心”栏目，会出现待体验的应用。 "
					+ "玩家们只需要点击“体验”，体验大于软件提示的时间，把所以的任务都签到完，即"
					+ "可以获得更多的收入。" + "再完成体验流程以后，所获得的金币就会转入可用余额，可用"
					+ "余额可以换Q币、话费以及支付宝提现。" + "\n\n"
					+ "完成个人信息" + "\n"
					+ "在“个人信息”栏目，请进入修改个人信息，请完成您的基本信息的填写，包含昵称，QQ号码，"
					+ "手机号码以及支付宝账号，不要忘记设置提现密码哦。千万不要填错而导致玩家们最后无法收到应有的收入。"
					+ "\n\n"
					+ "获得推广链接推广" + "\n"
					+ "为了赚得更多的金币，请进行推广赚钱,进入推广赚钱,点击获取推广链接,生成推广链接通过好友推荐，微博分享，QQ 群，网络发布等形式进行推广，"
					+ " 从而可以获得您所推荐收入五级高达35%的永久性分成和单个用户的推广奖励，这样你的收入将会源源不断。"
					+ "\n";
			break;
		case 2:
			title = "查看帮助";
			content = "";
			break;
		case 3:
			title = "关于我们";
			content = "";
			break;
		}
		titleView.setText(title);
		contentView.setText(content);
	}
}
