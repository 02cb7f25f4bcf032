/*
 * Image-loader callback that sets a found bitmap on its ImageView. It prints a console line with
 * the image URL whether or not a bitmap arrived.
 */
package com.zentetec.home.activity.earncenter;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.zentetec.tools.ImageLoader;

class ImageLogCallback implements ImageLoader.ImageCallback {

	final IntroduceActivity activity;

	ImageLogCallback(IntroduceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onImageLoaded(ImageView imageView, Bitmap bitmap, String imageUrl) {
		if (bitmap != null) {
			System.out.println("找到图片:" + imageUrl);
			imageView.setImageBitmap(bitmap);
		} else {
			System.out.println("未找到图片:" + imageUrl);
		}
	}
}
