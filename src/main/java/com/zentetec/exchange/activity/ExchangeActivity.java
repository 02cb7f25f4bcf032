/*
 * Shows the exchange options passed in the launching Intent and the user's coin balance, and hands
 * the back, password and share controls to small listener classes. When a password comes back
 * through onActivityResult, it is encrypted and passed to ExchangeSubmitTask together with the id
 * stored by setPendingExchangeId. The handler field is shared with that task, which posts what=1
 * and what=2 messages to show and then dismiss loadingDialog around the submission. balanceView is
 * package-visible so PersonalInfoLoadTask can refresh it after a successful submit.
 */
package com.zentetec.exchange.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.zentetec.R;
import com.zentetec.exchange.adapter.ExchangeAdapterFactory;
import com.zentetec.personal.model.ExchangeOption;
import com.zentetec.tools.AppState;
import com.zentetec.tools.PasswordCrypto;
import com.zentetec.view.LoadingDialog;

import java.util.ArrayList;

public class ExchangeActivity extends Activity {
	/**
	 * Static, so the id does not depend on which instance receives the result; if
	 * setPendingExchangeId was never called, the submit sends the default 0.
	 */
	private static int pendingExchangeId;
	private Button backButton;
	private Button passwordButton;
	TextView balanceView;

	private ListView exchangeList;

	private ArrayAdapter<ExchangeOption> adapter = null;
	private ArrayList<ExchangeOption> exchanges = null;

	private LinearLayout shareLayout = null;

	LoadingDialog loadingDialog = null;

	Handler handler = new ExchangeActivityHandler(this);

	public static void setPendingExchangeId(Integer exchangeId) {
		ExchangeActivity.pendingExchangeId = exchangeId;
	}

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
		setContentView(R.layout.activity_exchange_list);

		shareLayout = (LinearLayout) this.findViewById(R.id.exchange_share);
		backButton = (Button) this.findViewById(R.id.exchange_back);
		passwordButton = (Button) this
				.findViewById(R.id.exchange_exchangepassword);
		balanceView = (TextView) this.findViewById(R.id.exchange_balance);
		exchangeList = (ListView) findViewById(R.id.exchange_list);

		// 获取兑换记录并显示
		exchanges = (ArrayList<ExchangeOption>) getIntent().getSerializableExtra("exchanges");
		// The adapter and the balance are set only when options exist; with a null or empty extra
		// the list gets no adapter and a toast reports there are no records.
		if (exchanges != null && !exchanges.isEmpty()) {
			adapter = ExchangeAdapterFactory.createExchangeAdapter(this,
					exchanges);
			exchangeList.setAdapter(adapter);

			balanceView.setText(AppState.currentUser.getACoins() + "");
		} else {
			Toast.makeText(ExchangeActivity.this, "您还没有兑换记录", Toast.LENGTH_SHORT)
					.show();
		}

		backButton.setOnClickListener(new FinishClickListener(this));
		passwordButton
				.setOnClickListener(new ChangePasswordClickListener(this));
		shareLayout.setOnClickListener(new EmptyClickListener(this));

		// The checkbox in InfoActivity clears AppState.showIntro, so the intro screen opens on
		// every visit to this screen until the user ticks it.
		if (AppState.showIntro) {
			Intent intent = new Intent(ExchangeActivity.this,
					InfoActivity.class);
			startActivity(intent);
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == 1) {
			if (data != null) {
				String password = data.getStringExtra("password");
				if (!password.equals("")
						&& data.getBooleanExtra("success", false)) {
					// 加密后的密码
					String encryptPwd = PasswordCrypto.encrypt(password);
					// 提交兑换
					new ExchangeSubmitTask(this).execute(encryptPwd,
							String.valueOf(pendingExchangeId));
				} else {
					if(AppState.status == 1){
					}else{
						Toast.makeText(ExchangeActivity.this, "忘记密码请联系客服", Toast.LENGTH_LONG).show();
					}
				}
			}
		}
	}
}
