/*
 * Keeps the earning center list's scroll position and fast-scroll flag in static fields shared
 * across classes.
 */
package com.zentetec.tools;

/**
 * 赚钱中心列表的滑动状态
 */
public class ScrollState {

	public static boolean scrolling = false;// 下载列表正在快速滑动
	public static int firstVisible = 0;// 第一个可见行
	public static int lastVisible = 0;// 最后一个可见行的下一行
}
