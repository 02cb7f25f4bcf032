/*
 * Pairs an app with the ImageView its icon should be shown in. Because the view field is
 * transient, a copy rebuilt by Java serialization keeps the AppInfo but has a null view.
 */
package com.zentetec.home.bean;

import android.widget.ImageView;

import com.zentetec.home.model.AppInfo;

import java.io.Serializable;

/**
 * 图标加载请求：随Message的"config"交给DownloadHelper.imageHandler。
 * 只在本进程内传递，ImageView不参与序列化。
 */
public class ImageRequest implements Serializable {

	private AppInfo appInfo;
	private transient ImageView imageView;

	public ImageRequest(AppInfo appInfo, ImageView imageView) {
		this.appInfo = appInfo;
		this.imageView = imageView;
	}

	public AppInfo getAppInfo() {
		return appInfo;
	}

	public ImageView getImageView() {
		return imageView;
	}
}
