/*
 * Click handler whose onClick does nothing; ExchangeActivity attaches it to its share layout, so
 * taps there have no effect.
 */
package com.zentetec.exchange.activity;

import android.view.View;

class EmptyClickListener implements View.OnClickListener{
	final ExchangeActivity activity;
	
	EmptyClickListener(ExchangeActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		
	}
	
}
