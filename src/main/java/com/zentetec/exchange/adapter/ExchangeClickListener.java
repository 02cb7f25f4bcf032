/*
 * Records the tapped option's id as pending in ExchangeActivity, then picks the next screen from
 * AppState.shareStatus. For the option's type it then checks the current user's matching account
 * and coin balance, and only when both pass does it start that screen with request code 1.
 */
package com.zentetec.exchange.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.zentetec.exchange.activity.ExchangeActivity;
import com.zentetec.personal.activity.PassWordActivity;
import com.zentetec.personal.activity.ShareActivity;
import com.zentetec.personal.model.ExchangeOption;
import com.zentetec.tools.AppState;

/**
 * Starts an exchange for the tapped row once the matching account is set and the balance covers
 * getCoins.
 */
class ExchangeClickListener implements View.OnClickListener{
	final ExchangeAdapter adapter;
	private final Activity activity;
	ExchangeClickListener(ExchangeAdapter adapter, Activity activity){
		this.adapter = adapter;
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		ExchangeOption option = (ExchangeOption) v.getTag();
		// The pending id is set before any check, so it changes even when the tap then stops on a
		// missing account or low balance.
		ExchangeActivity.setPendingExchangeId((option.getId()));
		Intent intent;
		System.out.println("分享次数"+AppState.shareStatus);
		// Values above 1 go to PassWordActivity and all others to ShareActivity; for example,
		// shareStatus 2 gives the password screen and 1 gives the share screen.
		if(AppState.shareStatus>1){
			intent = new Intent(activity, PassWordActivity.class);	
		}
		else{
			intent = new Intent(activity, ShareActivity.class);
		}
		// Only types 1, 2 and 3 can start the chosen screen; any other type does nothing after the
		// pending id is set.
		switch (option.getType()) {
		case 1:
			// A null or empty QQ account stops here with a toast, and only a non-empty one reaches
			// the balance check.
			if (AppState.currentUser.getQq()==null||AppState.currentUser.getQq().length() < 1||AppState.currentUser.getQq().equals("")) {
				Toast.makeText(activity, "还没有设置QQ账号", Toast.LENGTH_SHORT).show();
			}
			else{
			// The balance must be at least the cost, so equal values pass: 5000 coins covers an
			// option costing 5000.
			if(AppState.currentUser.getACoins() >= option.getCoins())	
				activity.startActivityForResult(intent, 1);
			else {
				Toast.makeText(activity, "对不起，余额不足", Toast.LENGTH_SHORT).show();
			}}
			break;
		case 2:
			if (AppState.currentUser.getPhoneNumber()==null||AppState.currentUser.getPhoneNumber().length() < 1||AppState.currentUser.getPhoneNumber().equals("")) {
				Toast.makeText(activity, "还没有设置手机号", Toast.LENGTH_SHORT).show();
			}
			else{
			if(AppState.currentUser.getACoins() >= option.getCoins())	
				activity.startActivityForResult(intent, 1);
			else {
				Toast.makeText(activity, "对不起，余额不足", Toast.LENGTH_SHORT).show();
			}}
			break;
		case 3:
			if (AppState.currentUser.getAlipayAccount()==null||AppState.currentUser.getAlipayAccount().length() < 1||AppState.currentUser.getAlipayAccount().equals("")) {
				Toast.makeText(activity, "还没有设置支付宝账号", Toast.LENGTH_SHORT).show();
			}
			else{
			if(AppState.currentUser.getACoins() >= option.getCoins())	
				activity.startActivityForResult(intent, 1);
			else {
				Toast.makeText(activity, "对不起，余额不足", Toast.LENGTH_SHORT).show();
			}}
			break;
		}
	}
}
