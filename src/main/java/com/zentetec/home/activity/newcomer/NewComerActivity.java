/*
 * An activity that sets no layout or views of its own. It only reports resume and pause to JPush,
 * each before the matching superclass handler runs.
 */
package com.zentetec.home.activity.newcomer;

import android.app.Activity;
import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;

public class NewComerActivity extends Activity {

    protected void onResume() {
        JPushInterface.onResume(this);
        super.onResume();
    }

    protected void onPause() {
        JPushInterface.onPause(this);
        super.onPause();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

}
