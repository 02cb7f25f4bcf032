/*
 * Maps the intro checkbox onto AppState.showIntro inversely: checked suppresses the intro and
 * unchecked re-enables it. ExchangeActivity reads the flag in onCreate.
 */
package com.zentetec.exchange.activity;

import android.widget.CompoundButton;

import com.zentetec.tools.AppState;

class IntroduceCheckedListener implements CompoundButton.OnCheckedChangeListener{

	final InfoActivity activity;
	
	IntroduceCheckedListener(InfoActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if(isChecked){
			AppState.showIntro = false;
		}else{
			AppState.showIntro = true;
		}
	}

}
