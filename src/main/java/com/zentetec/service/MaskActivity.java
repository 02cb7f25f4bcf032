/*
 * An Activity that runs only the base onCreate; it sets no content view and keeps no state.
 */
package com.zentetec.service;

import android.app.Activity;
import android.os.Bundle;

public class MaskActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

}
