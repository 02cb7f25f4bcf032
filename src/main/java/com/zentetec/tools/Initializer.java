/*
 * Creates the three shared download maps in AppState once. Only appMap is tested because all three
 * are created together, so a second call keeps their contents.
 */
package com.zentetec.tools;

import com.zentetec.home.model.AppInfo;

import java.util.HashMap;

/**
 * 首页创建时初始化全局的数据容器，已存在的保留
 */
public class Initializer {

	public static void init() {
		if (AppState.appMap == null) {
			AppState.appMap = new HashMap<String, AppInfo>();
			AppState.appsById = new HashMap<String, AppInfo>();
			AppState.finishedApps = new HashMap<String, AppInfo>();
		}
	}
}
