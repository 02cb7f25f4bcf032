/*
 * Lets the user share a promotional message through one of several social services, then returns a
 * password to its caller. onCreate builds the message from the current user's app and web URLs,
 * using fixed URLs when either is null or empty, and registers it with the Umeng share service.
 * Each share button picks a medium and posts, and ShareSnsListener opens PassWordActivity on
 * success; the jump button opens it directly. onActivityResult returns the password with result
 * code 1, and both back paths report an empty password with success false.
 */
package com.zentetec.personal.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.zentetec.R;
import com.zentetec.tools.AppState;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.ac;
import com.umeng.socialize.controller.ad;

public class ShareActivity extends Activity implements View.OnClickListener {
	
	private Button sinaButton;
	private Button weixinButton;
	private Button qqZoneButton;
	private Button tencentButton;
	private Button backButton;
	private Button jumpButton;
	/**
	 * The launching intent, reused as the result intent, so the caller gets back its own extras
	 * along with password and success.
	 */
	private Intent intent = null;
	/**
	 * Set by onClick and read right after it; an id that matches no case leaves its last value,
	 * which starts as null.
	 */
	com.umeng.socialize.bean.f shareMedia;
	UMSocialService shareService;
	
	@Override
	protected void onResume() {
		cn.jpush.android.api.JPushInterface.onResume(this);
		super.onResume();
	};
	@Override
	protected void onPause() {
		cn.jpush.android.api.JPushInterface.onPause(this);
		super.onPause();
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_select_shareway);

		intent = getIntent();
		
		backButton = (Button) findViewById(R.id.common_back);
		sinaButton = (Button) findViewById(R.id.share_sina);
		weixinButton = (Button) findViewById(R.id.share_weixin);
		qqZoneButton = (Button) findViewById(R.id.share_qqzone);
		tencentButton = (Button) findViewById(R.id.share_tencent);
		jumpButton = (Button) findViewById(R.id.share_jump);

		
		backButton.setOnClickListener(this);
		sinaButton.setOnClickListener(this);
		weixinButton.setOnClickListener(this);
		qqZoneButton.setOnClickListener(this);
		tencentButton.setOnClickListener(this);
		jumpButton.setOnClickListener(new ShareClickListener(this));
		
		shareService =  ac.a("com.umeng.share", com.umeng.socialize.controller.b_2.SOCIAL);
		// AppState.currentUser must already be loaded, since both URLs are read from it.
		String appUrl = AppState.currentUser.getMyAppUrl();
		if(appUrl == null || "".equals(appUrl)){
			appUrl = "http://oss.aliyuncs.com/demo-bucket/x/app.apk";
		}
		String shareUrl = AppState.currentUser.getMyWebUrl();
		if(shareUrl == null || "".equals(shareUrl)){
			shareUrl = "http://www.shareapp.example/";
		}
		
		// Both URLs go into one promotional text, which is printed and passed to the share service
		// calls below.
		StringBuilder addShareString = new StringBuilder();
		addShareString.append("#赚帮#手机中的赚钱专家，通过手机轻松都能赚钱，只要体验软件就能兑换话费，Q币，支付宝~")
			.append("赶紧下载赚帮吧！下载地址：")
			.append(appUrl)
			.append("详情")
			.append(shareUrl)
			.append("， 本人亲自测试，一元就能兑换了~而且兑换不用一分钟就能到账！");
		String addShareStringTmp = addShareString.toString();
		
		System.out.println("分享内容:" + addShareStringTmp);
		shareService.a(addShareStringTmp);
		com.umeng.socialize.db.a_2.a(this, com.umeng.socialize.bean.f.QZONE);
		shareService.a().a(this, "YOUR_WECHAT_APP_ID", "http://www.shareapp.example/").c(addShareStringTmp);
		shareService.a().b(this,"YOUR_WECHAT_APP_ID",  "http://www.shareapp.example/").d(addShareStringTmp);
	}

	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
		// Back button reports an empty password with success false and posts no share.
		case R.id.common_back:
			intent.putExtra("password", "");
			intent.putExtra("success", false);
			setResult(1, intent);
			finish();
			return;
		case R.id.share_sina:
			shareService.a().d(
				new com.umeng.socialize.c.d());
			shareMedia = com.umeng.socialize.bean.f.SINA;
			break;
		case R.id.share_weixin:
			shareMedia = com.umeng.socialize.bean.f.WEIXIN_CIRCLE;
			break;
		case R.id.share_qqzone:
			shareService.a().c(new com.umeng.socialize.c.a_2(this));
			shareService.a().f(true);
			shareService.a(com.umeng.socialize.bean.f.QZONE, "http://www.shareapp.example/");
			shareMedia = com.umeng.socialize.bean.f.QZONE;
			break;
		case R.id.share_tencent:
			shareMedia = com.umeng.socialize.bean.f.TENCENT;
			break;
		default:
			break;
		}
		
		// Every case except back reaches this post, and ShareSnsListener receives the outcome.
		shareService.a(ShareActivity.this, shareMedia, new ShareSnsListener(this));
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);

		// 根据requestCode获取对应的SsoHandler
		ad ssoHandler =  shareService.a().a(requestCode);
		// When the value obtained for requestCode is non-null, the result is handed to it before
		// any password handling.
		if (ssoHandler != null) {
			ssoHandler.a(requestCode, resultCode, intent);
		}
		// Result code 1 comes from PassWordConfirmListener with a non-blank password. An empty
		// password does nothing here, while any other code or a missing intent shows the
		// contact-support toast.
		if(resultCode==1 && intent != null){
			String password = intent.getStringExtra("password");
			if (!password.equals("")) {
				this.intent.putExtra("password", password);
				this.intent.putExtra("success", true);
				setResult(1, this.intent);
				finish();
			}
		}else{
			Toast.makeText(ShareActivity.this,
					"忘记密码,请联系客服", Toast.LENGTH_LONG).show();
		}
	}
	
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Reports the same empty password and false success as the back button, before the default
		// key handling runs.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			intent.putExtra("password", "");
			intent.putExtra("success", false);
			setResult(1, intent);
			finish();
		}
        return super.onKeyDown(keyCode, event);
    }
	

	
}
