package com.zentetec;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.zentetec.tools.AppState;

class InfoDisplayHandler extends Handler{
	@Override
	public void handleMessage(Message msg) {
		HomeActivity.inviteCodeView.setText(AppState.userWallet.getMid());
		HomeActivity.exchangeBalanceView.setText(AppState.userWallet.getACoins()+"");
		HomeActivity.totalBalanceView.setText(AppState.userWallet.getACoins()+"");
		HomeActivity.exchangedBalanceView.setText(AppState.userWallet.getECoins()+"");
		HomeActivity.moneyExchangedView.setText(AppState.userWallet.getECoins()+"");
		if (AppState.userWallet.isVerified()) {
			HomeActivity.vipIcon.setVisibility(View.VISIBLE);
		}
	}
}
