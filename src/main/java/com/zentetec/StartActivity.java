/*
 * Launch screen that gates entry to the app. onCreate compares the package signature with
 * assets/sign.txt and records the result in AppState.genuine, builds AppState.appKey, and records
 * the first launch of each day in the "count" preferences. It then rejects devices without a SIM,
 * with an all-zero device id, or whose subscriber id does not start with 460. Devices that pass go
 * to checkNetwork, which either offers network settings or calls loadUid. StartVersionCheckTask
 * calls loadUserInfo when the versions match. As an ApkDownloadTask.DownloadListener, the activity
 * shows download progress and then installs or deletes the file.
 */
package com.zentetec;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.AlertDialog.Builder;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.zentetec.tools.ApkDownloadTask;
import com.zentetec.tools.AppInitializer;
import com.zentetec.tools.AppState;
import com.zentetec.tools.AssetFileReader;
import com.zentetec.view.LoadingDialog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 启动页：校验签名、检查运行环境与网络，并加载用户信息
 */
public class StartActivity extends Activity implements ApkDownloadTask.DownloadListener {
	/**
	 * Concatenation of the hex form of every signing certificate, compared verbatim with sign.txt.
	 */
	private String signString;// 签名
	 /**
	  * Launcher broadcast action for adding a home-screen shortcut; createShortcut sends it on the
	  * first run.
	  */
	 private final String installShortcutAction = "com.android.launcher.action.INSTALL_SHORTCUT";   
	 private final String uninstallShortcutAction = "com.android.launcher.action.UNINSTALL_SHORTCUT";  
	 /**
	  * Preferences file "count", with key time (last launch date as yyyy-MM-dd) and key number
	  * (the stored shareStatus).
	  */
	 private SharedPreferences  prefs;
	/**
	 * Set in onCreate to the most recently created StartActivity; StartVersionCheckTask passes it
	 * to checkVersion.
	 */
	public static Activity instance;

	/**
	 * Null until showLoading runs; updateProgress, onDownloadSuccess and deleteDownloadedFile all
	 * assume it exists.
	 */
	private ProgressDialog progressDialog;

	/**
	 * Assigned by StartUpgradeListener when the user accepts an upgrade.
	 */
	ApkDownloadTask downloadTask;

	private Signature[] signatures;
	private PackageManager packageManager;
	private PackageInfo packageInfo;
	private StringBuilder signBuilder;
	LoadingDialog loadingView = null;// 加载遮罩
	Handler uiHandler = new StartHandler(this);
	int uidRetries = 2;// 获取失败时的剩余重试次数
	/**
	 * loadUserInfo compares this with its starting value 2 so that only the first attempt posts
	 * the loading message.
	 */
	int userInfoRetries = 2;// 用户信息获取失败时的剩余重试次数
	
	@Override
	protected void onResume() {        
	    JPushInterface.onResume(this);//统计使用时长
	    super.onResume();
	}

	@Override
	protected void onPause() {
	    // Paired with the JPush call in onResume so foreground time is measured between the two.
	    JPushInterface.onPause(this);
	    super.onPause();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		packageManager = getPackageManager();
	    signBuilder = new StringBuilder();
	    try {
	      // Looks up the package named "com.zentetec" with GET_SIGNATURES. Each certificate's
	      // character form is appended in order, so a multi-signed package yields one long string.
	      packageInfo=packageManager.getPackageInfo("com.zentetec", PackageManager.GET_SIGNATURES);
	      // This versionName is what both version checks later compare with the server's title.
	      AppState.versionName = packageInfo.versionName;
	      signatures=packageInfo.signatures;
	      for(Signature signature:signatures){//判断签名是否一致
	        signBuilder.append(signature.toCharsString());
	      }
	      signString= signBuilder.toString();
	      	      
		  // The asset text must equal the built string exactly, with no trimming or case folding;
		  // anything else sets genuine to false.
		  String sign = AssetFileReader.readAsset(this, "sign.txt");
		  //验证引用的包是否是正版
		  if(signString.equals(sign)){
			  
			  AppState.genuine = true;
		  }else {
			  
			  AppState.genuine = false;
		  }
		  Log.i("正版标识", AppState.genuine+"");
	    }catch (NameNotFoundException e) {
	    	
	      // If the lookup fails, genuine, versionName and signString keep their prior values and
	      // startup continues.
	      e.printStackTrace();
	    }
	    //初始化appKey
	    AppState.appKey ="@APPKEY@0000@";
	    AppState.appKey +="com.zentetec";
	    // today is formatted in the device's default time zone and also serves below as the
	    // per-day launch key.
	    SimpleDateFormat time = new SimpleDateFormat("yyyy-MM-dd"); 
	    String today = time.format(new Date(System.currentTimeMillis()));
	    // The first four characters of a yyyy-MM-dd string are the year, so appKey ends up as the
	    // year, then the fixed text, then the package name.
	    AppState.appKey = today.substring(0, 4)+AppState.appKey;
	    
	    prefs = getSharedPreferences("count", MODE_PRIVATE); // 获取SharedPreferences对象
		/**
		 * 判断是不是一天第一次启动应用,桌面图标的添加
		 */
		String date = prefs.getString("time", null);
		// -1 marks a missing count, so it can be told apart from a stored value.
		int count = prefs.getInt("number", -1);
		if (date != null) {
			// A stored date other than today starts a new day: shareStatus resets to 1 and both
			// keys are rewritten. On the same day, shareStatus is loaded from number unless that
			// key is missing.
			if (!today.equals(date)) {
				/**
				 * 如果是今天第一次启动应用,启动次数刷新为1
				 */
				AppState.shareStatus = 1;
				prefs.edit().putString("time", today).putInt("number", AppState.shareStatus).commit();
				
			}else if(count!=-1){
				/**
				 * 如果是同一天第n次启动应用,把启动次数取出并存入变量中
				 */
				AppState.shareStatus = count;
				
			}
		}else {
			/**
			 * 如果取date为空<首次使用应用>,保存当前时间，并为图标创建快捷方式并将启动次数更新
			 */
			createShortcut();
			// The date is saved only on this first-ever run, after the shortcut request. Every
			// later launch finds a date and never sends the shortcut broadcast again.
			prefs.edit().putString("time", today).commit();
			prefs.edit().putInt("number", AppState.shareStatus ).commit();
		}
		setFullScreen();// 隐藏标题栏
		setContentView(R.layout.activity_start);
		// instance and the application context are set before checkNetwork can start the tasks
		// that read them.
		instance = this;
		AppState.context = getApplicationContext();
		
		/**
		 *  没有SIM卡、设备ID全为0或SIM卡不是国内(460)的，退出应用。
		 */
		TelephonyManager tm = (TelephonyManager)getSystemService(Context.TELEPHONY_SERVICE);
		// subSequence(0, 3) in the next condition requires a subscriber id of at least three
		// characters. A null id, meaning no SIM, finishes the activity before the network is
		// checked.
		if (tm.getSubscriberId()==null) {
			
			Toast.makeText(this, "SIM卡未插入，真心玩不了啊", Toast.LENGTH_SHORT).show();
			finish();
		}else if("000000000000000".equalsIgnoreCase(tm.getDeviceId())|| !"460".equals(tm.getSubscriberId().subSequence(0, 3))) {
			
			/*** 过滤模拟器运行环境***/
			Toast.makeText(this, "不支持模拟器运行", Toast.LENGTH_SHORT).show();
			finish();
		}else{
		
			// Only devices that pass both checks reach the network check.
			checkNetwork();
		}
	}

	/**
	 * 判断网络是否可用,若不可用,则弹出对话框供用户设置
	 */
	private void checkNetwork() {
		// The channel is read before the connectivity test, so it is set even when the user ends
		// up at the network dialog.
		AppState.channel = AppInitializer.getChannel(this);
		if (!isNetworkAvailable()) {
			Builder b = new AlertDialog.Builder(this);
			b.setTitle("没有可用的网络").setMessage("是否对网络进行设置?");
			// Neither button continues startup directly; the two listeners decide what happens
			// next.
			b.setPositiveButton("是", new StartNetworkSettingsListener(this))
					.setNegativeButton("否", new StartDialogClickListener(this))
					.show();
		} else {
			loadUid();
		}
	}
	
	private boolean isNetworkAvailable() {

		ConnectivityManager cManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network, for example in airplane mode, the result is false; otherwise
		// that network's isAvailable decides.
		if (cManager.getActiveNetworkInfo() != null) {
			return cManager.getActiveNetworkInfo().isAvailable();
		} else {
			return false;
		}
	}
	
	public void setFullScreen() {
		// 设置全屏 去掉标题栏 请在setContentView之前调用
		requestWindowFeature(Window.FEATURE_NO_TITLE); // 必须放在设置contentView 之前
		// Passing FLAG_FULLSCREEN as both value and mask sets only that bit and leaves other
		// window flags untouched.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
	}

	/**
	 * 检查版本
	 */
	final void checkVersion() {
		// The empty-string argument is never read, because fetchVersion ignores its parameters.
		new StartVersionCheckTask(this).execute("");
	}
	
	@Override
	public void showLoading() {
		// A new dialog is created for each download, replacing any earlier reference.
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage("Loading. Please wait...");
		// The default spinner style does not draw the max. Progress appears only through
		// updateProgress rewriting the message: for 42, the message reads "Loading. Please
		// wait...42%".
		progressDialog.setMax(100);
		progressDialog.show();
	}
	
	@Override
	public void updateProgress(Integer progress) {
		progressDialog.setMessage("Loading. Please wait..." + progress + "%");
	}
	
	@Override
	public void onDownloadSuccess(File file) {
		// The dialog is cancelled first so it does not stay over the installer.
		progressDialog.cancel();
		installApk(file);
	}
	
	@Override
	public void deleteDownloadedFile(File file) {
		progressDialog.cancel();
		file.delete();
		// After the file is deleted, startup moves on to HomeActivity without the update and
		// closes this screen.
		startActivity(new Intent(this, HomeActivity.class));
		finish();
		
	}
	
	private void installApk(File file) {
		Intent installIntent = new Intent(Intent.ACTION_VIEW);
		// If the file is missing, nothing is started and the launch screen stays open.
		if (file.exists()) {
			installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			installIntent.setDataAndType(Uri.parse("file://"+file),
					"application/vnd.android.package-archive");
			startActivity(installIntent);
		}
	}

	
	/**
	 * 获取用户标识
	 */
	final void loadUid() {
		// Called from checkNetwork once a network is available; it starts StartUidTask with no
		// arguments.
		new StartUidTask(this).execute();
	}
	/**
	 * 获取用户信息
	 */
	final void loadUserInfo() {
		// Retries arrive with a decremented counter, so they skip this message and reuse the
		// dialog that is already showing.
		if (userInfoRetries == 2) {
			uiHandler.sendEmptyMessage(1);
		}
		new StartUserInfoTask(this).execute("");
	}
	

	//为应用创建快捷方式
	private void createShortcut(){
	    Intent shortcut = new Intent(installShortcutAction);
	    shortcut.putExtra(Intent.EXTRA_SHORTCUT_NAME,getString(R.string.app_name));
	    // duplicate=false asks the launcher not to add a second shortcut with the same name. The
	    // shortcut reopens StartActivity through ACTION_MAIN.
	    shortcut.putExtra("duplicate", false);
	    ComponentName comp = new ComponentName(this, StartActivity.class);
	    shortcut.putExtra(Intent.EXTRA_SHORTCUT_INTENT, new Intent(Intent.ACTION_MAIN).setComponent(comp));
	    Parcelable iconResource = Intent.ShortcutIconResource.fromContext(this, R.drawable.icon);
	    shortcut.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, iconResource);
	    sendBroadcast(shortcut);
	}

	@Override
	protected void onDestroy() {
		// Cancels the loading overlay, if one was set, before the window goes away.
		if (loadingView != null) {
			loadingView.cancel();
		}
		super.onDestroy();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
	}
	
	
}
