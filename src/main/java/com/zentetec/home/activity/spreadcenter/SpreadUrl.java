/*
 * Shows phone and web promotion links from an intent list and lets each button either fetch its
 * link or copy it. Until its shown flag is true, a button starts PhoneUrlTask or WebUrlTask, each
 * given this activity. After that, the button copies the shown text to the clipboard. The handler
 * field wraps this activity in a SpreadUrlHandler.
 */
package com.zentetec.home.activity.spreadcenter;

import android.app.Activity;
import android.content.ClipboardManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.zentetec.R;
import com.zentetec.view.LoadingDialog;

import java.util.ArrayList;

/**
 * 推广链接
 *
 */
public class SpreadUrl extends Activity implements View.OnClickListener {

	private Button backButton=null;
	Button phoneButton,webButton;
	boolean phoneUrlShown = false;
	boolean webUrlShown = false;
	private boolean urlLoaded = false;
	TextView phoneUrlText,webUrlText;
	LoadingDialog dialog = null;
	/**
	 * Set only on API levels above 10. The copy paths repeat the same version check, so they never
	 * dereference it while it is null.
	 */
	ClipboardManager clipboard = null;
	
	protected void onResume() {
		JPushInterface.onResume(this);
		super.onResume();
	}
	protected void onPause() {
		JPushInterface.onPause(this);
		super.onPause();
	}
	@SuppressWarnings("unchecked")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_spread_url);
		// The lookup is guarded because android.content.ClipboardManager exists only from API 11.
		if(Integer.valueOf(android.os.Build.VERSION.SDK) > Build.VERSION_CODES.GINGERBREAD_MR1){
			clipboard=(ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
		}
		backButton=(Button)findViewById(R.id.spread_back);
		phoneButton=(Button)findViewById(R.id.spread_phone_button);
		webButton=(Button)findViewById(R.id.spread_web_button);
		phoneUrlText=(TextView)findViewById(R.id.spread_phone_url);
		webUrlText=(TextView)findViewById(R.id.spread_web_url);
		backButton.setOnClickListener(this);
		phoneButton.setOnClickListener(this);
		webButton.setOnClickListener(this);
		// The phone link is read from index 0 and the web link from index 1. A null extra skips
		// both, leaving both buttons in fetch mode.
		ArrayList<String> urls = (ArrayList<String>)getIntent().getSerializableExtra("urls");
		if(null != urls){
			// A link of five characters or fewer counts as no link: the text stays unset, the flag
			// stays false and a toast is shown instead.
			if(urls.get(0).length() > 5){
				phoneUrlText.setText(urls.get(0));
				phoneUrlShown = true;	
				phoneButton.setText("复制");
			}else{
				Toast.makeText(this, "又一枚高大上的队长诞生了，你的小伙伴等待你的邀请呢", Toast.LENGTH_SHORT).show();
			}
			if(urls.get(1).length() > 5){
				webUrlText.setText(urls.get(1));
				webUrlShown = true;
				webButton.setText("复制");
			}else{
				Toast.makeText(this, "又一枚高大上的队长诞生了，你的小伙伴等待你的邀请呢", Toast.LENGTH_SHORT).show();
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.spread_back:
			finish();
			break;
		case R.id.spread_phone_button:
			if(!phoneUrlShown){
				new PhoneUrlTask(this).execute(2);
			}else{
				if(Integer.valueOf(android.os.Build.VERSION.SDK) > Build.VERSION_CODES.GINGERBREAD_MR1){
					// Trimmed so that surrounding whitespace in the shown text is not copied.
					clipboard.setText(phoneUrlText.getText().toString().trim());
					Toast.makeText(this, "复制成功，发给你的小伙伴吧", Toast.LENGTH_SHORT).show();
				}else{
					Toast.makeText(this, "sorry,手动复制吧", Toast.LENGTH_SHORT).show();
				}
			}
			break;
		case R.id.spread_web_button:
			if(!webUrlShown){
				new WebUrlTask(this).execute(3);
			}else{
				if(Integer.valueOf(android.os.Build.VERSION.SDK) > Build.VERSION_CODES.GINGERBREAD_MR1){
					clipboard.setText(webUrlText.getText().toString().trim());
					Toast.makeText(this, "复制成功，发给你的小伙伴吧", Toast.LENGTH_SHORT).show();
				}else{
					Toast.makeText(this, "sorry,手动复制吧", Toast.LENGTH_SHORT).show();
				}
			}
			break;
		}
	}
	Handler handler = new SpreadUrlHandler(this);
}
