/*
 * Downloads and decodes a network image off the main thread. loadImage runs download on the
 * AsyncTask thread pool, and in onPostExecute, on the main thread, it hands the bitmap to the
 * callback together with the same view and URL it was started with.
 */
package com.zentetec.tools;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 后台下载网络图片，下载完成后在主线程交给回调（失败时图片为null）
 */
public class ImageLoader {

	public interface ImageCallback {
		void onImageLoaded(ImageView imageView, Bitmap bitmap, String imageUrl);
	}

	public void loadImage(final ImageView imageView, final String imageUrl, final ImageCallback callback) {
		new AsyncTask<Void, Void, Bitmap>() {
			@Override
			protected Bitmap doInBackground(Void... params) {
				return download(imageUrl);
			}

			@Override
			protected void onPostExecute(Bitmap bitmap) {
				callback.onImageLoaded(imageView, bitmap, imageUrl);
			}
		}.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}

	// 下载并解码图片，失败返回null
	static Bitmap download(String imageUrl) {
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(imageUrl).openConnection();
			// The connect step gives up after 5000 ms. An IOException from connecting or reading
			// yields null, and so does data that BitmapFactory cannot decode.
			conn.setConnectTimeout(5000);
			InputStream is = conn.getInputStream();
			Bitmap bitmap = BitmapFactory.decodeStream(is);
			is.close();
			conn.disconnect();
			return bitmap;
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}
}
