/*
 * Turntable game screen where the user stakes coins from their balance. onCreate shows the balance
 * from AppState.currentUser. Below 1000 coins it blocks input behind a mask view; otherwise it
 * hides the mask and watches the stake text. validateAndStart checks the stake and runs SpinTask,
 * and a password returned from another activity is encrypted and passed to PasswordVerifyTask.
 */
package com.zentetec.home.activity.gamecenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.zentetec.R;
import com.zentetec.tools.AppState;
import com.zentetec.tools.PasswordCrypto;
import com.zentetec.view.LoadingDialog;

public class TurnTable extends Activity {

	ImageView table;
	
	EditText stakeInput;
	
	private Button startButton;
	
	TextView balanceText;
	
	private TextView maskView;
	
	private Button backButton;
	
	/**
	 * Read by validateAndStart, which refuses a new spin while this is true.
	 */
	boolean running = false;
	
	private InputMethodManager inputManager;
	
	LoadingDialog loadingDialog = null;
	
	Handler spinHandler = new TurnTableHandler(this);
	
	Handler verifyHandler = new TurnTableVerifyHandler(this);
	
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
		setContentView(R.layout.activity_turntable);
		inputManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
		
		loadingDialog = LoadingDialog.create(this);
		
		backButton = (Button) findViewById(R.id.common_back);
		backButton.setOnClickListener(new TurnTableFinishListener(this));
		
		balanceText = (TextView) findViewById(R.id.turntable_total_balance);
		// The balance is read once here, so later changes show only if other code rewrites
		// balanceText.
		balanceText.setText(AppState.currentUser.getACoins()+"");
		
		table = (ImageView) findViewById(R.id.turntable_table);
		stakeInput = (EditText) findViewById(R.id.turntable_stake);
		maskView = (TextView) findViewById(R.id.turntable_mask);
		startButton = (Button) findViewById(R.id.turntable_start);
		
		// 1000 is also the minimum stake in validateAndStart, so a balance below it cannot cover
		// any valid bet, and the mask stays up with its own touch listener.
		if (AppState.currentUser.getACoins() < 1000) {
			stakeInput.setClickable(false);
			stakeInput.setCursorVisible(false);
			Toast.makeText(this, "余额不足,无法启动", Toast.LENGTH_SHORT).show();
			maskView.setOnTouchListener(new TurnTableTouchListener(this));
		}else {
			maskView.setVisibility(View.GONE);
			stakeInput.addTextChangedListener(new TurnTableAmountWatcher(this));
		}
		
		startButton.setOnClickListener(new TurnTableStartListener(this));
		
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		
		super.onActivityResult(requestCode, resultCode, intent);
		
		// Only result code 1 is handled, so other codes, including RESULT_OK (-1), are ignored.
		// The password must be non-empty and the success extra true before it is encrypted and
		// sent for checking.
		if (resultCode == 1) {
			
			if (intent != null) {
				
				String password = intent.getStringExtra("password");
				
				if (!password.equals("")) {

					if (intent.getBooleanExtra("success", false)) {
				
						String passwordCti = PasswordCrypto.encrypt(password);

						new PasswordVerifyTask(this).execute(passwordCti);

					}
				}
			}
		}
		
	}
	
	final void validateAndStart() {
		
		// The keyboard closes on every attempt, whether or not a spin starts.
		this.inputManager.hideSoftInputFromWindow(stakeInput.getWindowToken(), 0);
		
		// Checks run in this order, so an empty field is caught before Integer.valueOf parses it.
		// A stake of 500 gives the minimum-stake toast, and 1500 with running false starts
		// SpinTask.
		if (stakeInput.getText().toString().equals("")) {
			Toast.makeText(this, "请下注", Toast.LENGTH_SHORT).show();
		}else if (Integer.valueOf(stakeInput.getText().toString()) < 1000) {
			Toast.makeText(this, "赌注最少1000", Toast.LENGTH_SHORT).show();
		}else if (running) {
			Toast.makeText(this, "正在产生结果", Toast.LENGTH_SHORT).show();
		}else {
			new SpinTask(this).execute();
		}
		
	}
	
}
