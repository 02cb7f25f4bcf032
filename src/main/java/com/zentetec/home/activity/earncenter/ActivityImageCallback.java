/*
 * Puts a loaded bitmap into its target ImageView for IntroduceActivity image loads. When the
 * loader returns null, the view keeps whatever it showed before.
 */
package com.zentetec.home.activity.earncenter;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.zentetec.tools.ImageLoader;

class ActivityImageCallback implements ImageLoader.ImageCallback {

	final IntroduceActivity activity;

	ActivityImageCallback(IntroduceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onImageLoaded(ImageView imageView, Bitmap bitmap, String imageUrl) {
		if (bitmap != null) {
			imageView.setImageBitmap(bitmap);
		}
	}
}
