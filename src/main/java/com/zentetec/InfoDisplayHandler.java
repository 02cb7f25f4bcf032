/*
 * Copies fields of AppState.currentUser into HomeActivity's static views whenever any message
 * arrives, whatever its what value. ACoins fill both the exchange and total balance, ECoins fill
 * both exchanged views, and the VIP icon appears for verified users.
 */
package com.zentetec;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.zentetec.tools.AppState;

class InfoDisplayHandler extends Handler{
	@Override
	public void handleMessage(Message msg) {
		// currentUser is dereferenced without a null check, so it must be set before any message
		// is sent here.
		HomeActivity.inviteCodeView.setText(AppState.currentUser.getMid());
		HomeActivity.exchangeBalanceView.setText(AppState.currentUser.getACoins()+"");
		HomeActivity.totalBalanceView.setText(AppState.currentUser.getACoins()+"");
		HomeActivity.exchangedBalanceView.setText(AppState.currentUser.getECoins()+"");
		HomeActivity.moneyExchangedView.setText(AppState.currentUser.getECoins()+"");
		// The icon is only ever made visible here, never hidden again.
		if (AppState.currentUser.isVerified()) {
			HomeActivity.vipIcon.setVisibility(View.VISIBLE);
		}
	}
}
