/*
 * Gathers device facts for the earn center: the channel value from the manifest, installed package
 * names, the package name inside a downloaded package, and an app's trial reward status. Every
 * method is static and calls the PackageManager directly without keeping state, except
 * clearLocalRecord, which changes the shared AppState.finishedApps. updateStatus applies
 * checkStatus to each app and stores the result with AppInfo.setStatus.
 */
package com.zentetec.tools;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.zentetec.home.model.AppInfo;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 赚钱中心用到的本机信息：渠道号、已安装的应用、安装包的包名，以及应用的体验状态
 */
public class AppInitializer {

	/**
	 * 渠道号：清单里application的meta-data "UMENG_CHANNEL"，没有时为null
	 */
	public static String getChannel(Context context) {
		try {
			ApplicationInfo info = context.getPackageManager().getApplicationInfo(
					context.getPackageName(), PackageManager.GET_META_DATA);
			if (info.metaData != null) {
				// Returns null when the key is absent from the meta-data bundle.
				return info.metaData.getString("UMENG_CHANNEL");
			}
		} catch (PackageManager.NameNotFoundException e) {
			// A missing own package is caught and printed, and the method then falls through to
			// return null.
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 本机已安装应用的包名
	 */
	public static Set<String> loadInstalledIds(Context context) {
		Set<String> ids = new HashSet<String>();
		// Flag 0 asks for basic package info only. Only the package names are kept, so duplicates
		// collapse in the set.
		List<PackageInfo> packages = context.getPackageManager().getInstalledPackages(0);
		for (PackageInfo info : packages) {
			ids.add(info.packageName);
		}
		return ids;
	}

	/**
	 * 是否已安装此包名的应用
	 */
	public static boolean isInstalled(Context context, String packageName) {
		try {
			// Uses the lookup only for its exception: reaching the next line means the package is
			// installed.
			context.getPackageManager().getPackageInfo(packageName, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	/**
	 * 安装包里的包名，文件不是有效的安装包时为null
	 */
	public static String parseApk(Context context, String path) {
		// getPackageArchiveInfo returns null when the file cannot be read as a package, which
		// gives the null result.
		PackageInfo info = context.getPackageManager().getPackageArchiveInfo(path, 0);
		if (info == null) {
			return null;
		}
		return info.packageName;
	}

	/**
	 * 应用已安装：去掉它"已下载待安装"的记录
	 */
	public static void clearLocalRecord(Context context, String packageName) {
		// Keyed by package name. It is called once the app is installed.
		AppState.finishedApps.remove(packageName);
	}

	/**
	 * 本次体验能否获得金币：体验时长未用完(limitSeconds > usedSeconds)
	 */
	public static boolean checkStatus(AppInfo app) {
		// Strict comparison: limit 300 and used 299 gives true, while used 300 or more gives
		// false. A limit of 0 is always false.
		return app.getLimitSeconds() > app.getUsedSeconds();
	}

	/**
	 * 按体验时长重新设定列表中每个应用能否获得金币
	 */
	public static void updateStatus(ArrayList<AppInfo> apps) {
		// Overwrites rewardable on every entry. An empty list does nothing, and a null list
		// throws.
		for (AppInfo app : apps) {
			app.setStatus(checkStatus(app));
		}
	}
}
