/*
 * Fetches a download-list icon on the shared AsyncTask pool and posts the result to
 * DownloadHelper.imageHandler. The request travels in the message data under "config", and the
 * bitmap travels in msg.obj, which is null when the download failed.
 */
package com.zentetec.tools;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Message;
import android.widget.ImageView;

import com.zentetec.home.bean.ImageRequest;
import com.zentetec.home.download.DownloadHelper;
import com.zentetec.home.model.AppInfo;

/**
 * 下载列表的图标：后台下载，完成后把图片和请求发给DownloadHelper.imageHandler，
 * 由它核对ImageView的tag后显示（行被复用时不会显示错图）
 */
public class AsyncLoader {

	public static void loadIcon(final AppInfo app, final ImageView imageView) {
		AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
			@Override
			public void run() {
				Message msg = new Message();
				Bundle data = new Bundle();
				data.putSerializable("config", new ImageRequest(app, imageView));
				msg.setData(data);
				msg.obj = ImageLoader.download(app.getIconUrl());
				DownloadHelper.imageHandler.sendMessage(msg);
			}
		});
	}
}
