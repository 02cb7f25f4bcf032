/*
 * Title-less intro screen that ExchangeActivity opens while AppState.showIntro is true. Its exit
 * button finishes it. Its checkbox sets showIntro through IntroduceCheckedListener, so ticking the
 * box stops later visits from opening this screen.
 */
package com.zentetec.exchange.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;

import com.zentetec.R;

public class InfoActivity extends Activity {
	
	@Override	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_exchange_info);
		
		Button finishButton = (Button) findViewById(R.id.exit);
		finishButton.setOnClickListener(new InfoFinishClickListener(this));
		
		CheckBox checkBox = (CheckBox) findViewById(R.id.introduce_switch);
		checkBox.setOnCheckedChangeListener(new IntroduceCheckedListener(this));
	}
	
}
