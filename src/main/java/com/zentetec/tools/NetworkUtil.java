/*
 * Classifies the active network connection as a single int.
 */
package com.zentetec.tools;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络类型：-1 无网络，1 WIFI，其他为移动网络
 */
public class NetworkUtil {

	public static int getNetworkType(Context context) {
		ConnectivityManager cManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cManager.getActiveNetworkInfo();
		if (info == null || !info.isAvailable()) {
			return -1;
		}
		if (info.getType() == ConnectivityManager.TYPE_WIFI) {
			return 1;
		}
		// Any other type is shifted by 2 so it stays clear of -1 and 1: TYPE_MOBILE (0) gives 2
		// and TYPE_ETHERNET (9) gives 11.
		return info.getType() + 2;
	}
}
