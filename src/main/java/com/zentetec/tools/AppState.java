/*
 * Holds the app's process-wide state as public static fields that screens and helpers read and
 * write directly, with no locking and no lifecycle of its own. The maps stay null until
 * Initializer.init() runs. The two Handler fields are registered by the home page and the earning
 * center, and until then every forwarding method below does nothing. Error reporting goes through
 * handleErrorCode, which sends an empty message whose what is the code itself, so the home page's
 * handler chooses the wording. The loading box is driven the same way, with what values 1 and 2.
 */
package com.zentetec.tools;

import android.content.Context;
import android.os.Handler;

import com.zentetec.home.model.AppInfo;
import com.zentetec.personal.model.UserInfo;

import java.util.Map;
import java.util.Set;

/**
 * 全局状态：启动时获取的用户与设备信息、各页面共用的数据，以及发往首页的错误消息。
 */
public class AppState {

	public static boolean genuine = false;// 正版标识
	public static String appKey;// 通信密钥
	public static String channel;// 渠道号
	public static String versionName;// 当前版本
	public static String uid;// 用户标识
	public static UserInfo currentUser;// 当前用户
	public static Context context;
	public static int shareStatus = 0;// 今日分享状态 (偏好 count/number)

	public static Handler messageHandler;// 首页的全局消息Handler
	public static boolean taskCenterEnabled = true;// 任务中心开关

	// 体验中的应用 (包名 -> 应用)；本文件中的Map都由Initializer.init()创建
	public static Map<String, AppInfo> appMap;
	public static AppInfo currentApp;// 体验页选定的体验应用，ToastHandler按它能否获得金币提示
	public static boolean needRefresh = false;
	public static boolean trialNotified = false;
	public static Set<String> installedIds;// 已安装应用的包名

	// 赚钱中心的下载
	public static int completedCount = 0;// 已下载完成的安装包个数
	public static Map<String, AppInfo> appsById;// 已下载的应用 (id -> 应用)
	public static Map<String, AppInfo> finishedApps;// 已下载待安装的应用 (包名 -> 应用)
	public static Handler loadingHandler;// 赚钱中心的加载框Handler (1显示 2隐藏)

	public static boolean showIntro = true;// 兑换说明
	public static boolean showIntroduce = true;// 任务中心说明
	public static boolean exchangeSubmitted = false;
	public static int status = 0;// 为1时兑换页取消输入密码不提示
	public static boolean passwordVerified = false;

	private static int screenWidth;

	public static void setScreenWidth(int width) {
		screenWidth = width;
	}

	public static int getScreenWidth() {
		return screenWidth;
	}

	/**
	 * 服务器返回的错误码交给首页的Handler提示 (101-106, 201, 401, 402)
	 */
	public static void handleErrorCode(int err) {
		// With no home handler registered the code is dropped, not queued. sendEmptyMessage may be
		// called from any thread because the handler runs the message on its own looper.
		if (messageHandler != null) {
			messageHandler.sendEmptyMessage(err);
		}
	}

	/**
	 * 网络请求超时或失败
	 */
	public static void onNetworkError() {
		handleErrorCode(1);
	}

	/**
	 * 上报地址错误
	 */
	public static void onUrlError() {
		handleErrorCode(7);
	}

	/**
	 * 下载上报失败
	 */
	public static void onReportFailed() {
		handleErrorCode(2);
	}

	/**
	 * 上报下载时显示赚钱中心的加载框 (可在后台线程调用)
	 */
	public static void showLoading() {
		if (loadingHandler != null) {
			loadingHandler.sendEmptyMessage(1);
		}
	}

	public static void hideLoading() {
		if (loadingHandler != null) {
			loadingHandler.sendEmptyMessage(2);
		}
	}
}
