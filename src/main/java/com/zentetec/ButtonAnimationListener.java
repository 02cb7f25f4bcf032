/*
 * Runs when a button's bounce-back animation ends: it hides the finger image and starts the stored
 * intent from the touch listener's activity. The start and repeat callbacks do nothing.
 */
package com.zentetec;

import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

/**
 * 弹回动画结束时隐藏手指图片并跳转
 */
class ButtonAnimationListener implements Animation.AnimationListener {
	/**
	 * The touch listener is kept only so that its activity can start the intent.
	 */
	final HomeButtonTouchListener listener;

	private final ImageView imageView;

	private final Intent intent;

	ButtonAnimationListener(HomeButtonTouchListener listener, ImageView imageView, Intent intent) {
		this.listener = listener;
		this.imageView = imageView;
		this.intent = intent;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		imageView.setVisibility(View.INVISIBLE);
		listener.activity.startActivity(intent);
	}
}
