/*
 * Gives a home-screen tile press feedback and launches its target once the release animation ends.
 * On ACTION_DOWN the layout shrinks with R.anim.scale and the overlay image becomes visible.
 * CANCEL and OUTSIDE play R.anim.scale_back and hide the image again. On ACTION_UP the same
 * scale_back animation starts, and a ButtonAnimationListener holding the image and intent takes
 * over when it finishes.
 */
package com.zentetec;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * 按钮触摸时播放缩放动画，抬起后在动画结束时跳转Intent
 */
class HomeButtonTouchListener implements View.OnTouchListener {
	final HomeActivity activity;

	private final RelativeLayout layout;

	private final ImageView imageView;

	private final Intent intent;

	HomeButtonTouchListener(HomeActivity activity,RelativeLayout layout,ImageView imageView,Intent intent) {
		this.activity = activity;
		this.layout = layout;
		this.imageView = imageView;
		this.intent = intent;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		boolean handled = false;
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			// 缩小动画
			Animation scaleAnim = AnimationUtils.loadAnimation(activity,
					R.anim.scale);
			layout.startAnimation(scaleAnim);
			imageView.setVisibility(View.VISIBLE);
		}
		if (event.getAction() == MotionEvent.ACTION_CANCEL) {
			// 弹回
			Animation animation = AnimationUtils.loadAnimation(activity,
					R.anim.scale_back);
			layout.startAnimation(animation);
			imageView.setVisibility(View.INVISIBLE);
		} else if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
			// 弹回
			Animation animation = AnimationUtils.loadAnimation(activity,
					R.anim.scale_back);
			layout.startAnimation(animation);
			imageView.setVisibility(View.INVISIBLE);
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			Animation animation = AnimationUtils.loadAnimation(activity,
					R.anim.scale_back);
			layout.startAnimation(animation);
			animation.setAnimationListener(new ButtonAnimationListener(this,imageView,intent));
			
		} else {
			// handled stays false for DOWN, CANCEL, OUTSIDE and UP, so the view's own touch
			// handling still runs for them. Only other actions, such as MOVE, are reported as
			// consumed.
			handled = true;
		}
		return handled;
	}
}
