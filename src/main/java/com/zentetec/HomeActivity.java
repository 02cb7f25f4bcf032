/*
 * Runs the main screen: four tab buttons swap the visible child of a ViewFlipper, and several
 * entries start async tasks that are handed this activity. onCreate wires all views, fills balance
 * and invite views from AppState.currentUser, and redirects to StartActivity when there is no
 * user. onResume registers this activity's message handler globally if none is set and binds
 * MoneyService when it is not found running; onDestroy undoes both. The activity also acts as the
 * ApkDownloadTask listener: it shows a progress dialog, updates the percentage, then installs the
 * downloaded file.
 */
package com.zentetec;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.zentetec.home.activity.earncenter.EarnMoneyCenter;
import com.zentetec.home.activity.eventcenter.EventCenter;
import com.zentetec.home.activity.gamecenter.GameCenter;
import com.zentetec.home.activity.moretask.TaskCenter;
import com.zentetec.home.activity.spreadcenter.SpreadCenter;
import com.zentetec.more.activity.MoreActivity;
import com.zentetec.personal.activity.ChangePwActivity;
import com.zentetec.personal.activity.FixPersonalActivity;
import com.zentetec.service.MoneyService;
import com.zentetec.view.LoadingDialog;

import java.io.File;
import java.util.List;

/**
 * 首页共有四个Tab，点击不同的Tab切换ViewFlipper中显示的页面。
 */
public class HomeActivity extends Activity implements View.OnClickListener, com.zentetec.tools.ApkDownloadTask.DownloadListener
{

	private RelativeLayout fixLayout;
	private RelativeLayout inRecordLayout;
	private RelativeLayout inRecordIosLayout;
	private RelativeLayout managePwLayout;

	private RelativeLayout exRecordLayout;
	private RelativeLayout exchangeLayout;

	private RelativeLayout teachLayout;// 新手指南
	private RelativeLayout clearCacheLayout;// 清除缓存
	private RelativeLayout helpLayout;// 帮助中心
	private RelativeLayout aboutLayout;// 关于我们

	/**
	 * Static, so one handler instance is shared by every HomeActivity and is created when the
	 * class loads.
	 */
	public static Handler mainHandler = new InfoDisplayHandler();
	/**
	 * Starts at -1 and becomes 1 only after the teaching entry is opened; it is then passed as
	 * "flag" to FixPersonalActivity and ChangePwActivity. For example, opening ChangePwActivity
	 * before the teaching entry passes -1.
	 */
	private int currentFlag = -1;

	MoneyService moneyService = null;
	ServiceConnection serviceConnection = new HomeServiceConnection(this);
	Intent serviceIntent;
	boolean serviceBound = false;

	private boolean active = true;

	/**
	 * Starts at 0, so the first back press always shows the exit toast, because the current time
	 * minus 0 exceeds 2000.
	 */
	private long lastBackPressTime;

	// 首页tab

	private Button homeButton;
	Button checkinButton;
	private Button selfButton;
	private Button moreButton;
	/**
	 * Must be non-null before switchTab runs; onCreate sets it to homeButton.
	 */
	private Button selectedTab = null;

	//首页 profile
	static TextView exchangeBalanceView;//兑换钱包
	/**
	 * These view fields are static, so each onCreate overwrites them and they point at the views
	 * of the most recently created instance.
	 */
	static TextView totalBalanceView;
	static ImageView vipIcon;

	//首页转场flipper
	ViewFlipper mainFlipper;

	//首页Layout
	static TextView inviteCodeView;//邀请码
	private static RelativeLayout earnCenterLayout;// 赚钱中心
	private static RelativeLayout spreadCenterLayout;// 裂变中心
	private static RelativeLayout eventCenterLayout;// 活动中心
	private static RelativeLayout gameCenterLayout;// 游戏中心
	private static RelativeLayout newcomerLayout;// 新手入门
	private static RelativeLayout taskCenterLayout;// 任务中心

	//兑换Layout
	static TextView exchangedBalanceView, moneyExchangedView;//已提现金额

	LoadingDialog loadingDialog = null;// 页面加载会话框

	Handler uiHandler = new HomeHandler(this);

	//For install shortcut.
	private final String shortcutInstallAction = "com.android.launcher.action.INSTALL_SHORTCUT";
	private final String shortcutUninstallAction = "com.android.launcher.action.UNINSTALL_SHORTCUT";

	// 注册为全局消息Handler
	private Handler appHandler = new ResultMessageHandler(this);

	com.zentetec.tools.ApkDownloadTask downloader;
	/**
	 * Created by showLoading; updateProgress and onDownloadSuccess use it directly, so showLoading
	 * has to be called first.
	 */
	private ProgressDialog progressDialog;
	Activity hostActivity;

	@Override
	protected void onResume()
	{
		// Only the first handler registered is kept. A later resume never replaces a handler that
		// is already set, even one from another activity; a Home that is destroyed drops its own.
		if(com.zentetec.tools.AppState.messageHandler == null)
		{
			com.zentetec.tools.AppState.messageHandler = appHandler;
		}
		cn.jpush.android.api.JPushInterface.onResume(this);
		// Binds MoneyService only when it is not already found among running services.
		ensureServiceRunning();
		super.onResume();
		com.umeng.analytics.MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		com.umeng.analytics.MobclickAgent.onPause(this);
		cn.jpush.android.api.JPushInterface.onPause(this);
	}

	@Override
	protected void onStart()
	{
		super.onStart();
	}

	private void ensureServiceRunning()
	{
		ActivityManager am = (ActivityManager) this.getSystemService(Context.ACTIVITY_SERVICE);
		// Only the first 50 running services are checked; if MoneyService is running but not in
		// that list, it is bound again.
		List<ActivityManager.RunningServiceInfo> serviceList = am.getRunningServices(50);
		boolean isServiceRunning = isServiceRunning(serviceList, "com.zentetec.service.MoneyService");
		if (!isServiceRunning)
		{
			bindMoneyService();
		}
	}

	@Override
	protected void onRestart()
	{
		super.onRestart();

		// If the global state has no context, user or user id, this screen cannot show valid data,
		// so it closes and restarts from StartActivity.
		if (com.zentetec.tools.AppState.context == null || com.zentetec.tools.AppState.currentUser == null || com.zentetec.tools.AppState.currentUser.getMid() == null)
		{
			finish();
			startActivity(new Intent(this, StartActivity.class));
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_new_main);

		com.zentetec.tools.Initializer.init();

		loadingDialog = LoadingDialog.create(this);
		hostActivity = this;

		mainFlipper = (ViewFlipper) this.findViewById(R.id.main_flipper);
		// These init calls must come before the user block below, because they assign the static
		// views that the block writes to.
		initCenterLayouts();
		initExchangeViews();
		initPersonalViews();
		initMoreViews();

		// finish() does not return early, so the tab buttons below are still wired even when
		// redirecting.
		if(com.zentetec.tools.AppState.currentUser == null)
		{
			startActivity(new Intent(this, StartActivity.class));
			finish();
		}
		else
		{
			inviteCodeView.setText(com.zentetec.tools.AppState.currentUser.getInviteCode());
			// Both wallet views show ACoins, and both exchanged views below show ECoins; ""+ turns
			// the numbers into text.
			exchangeBalanceView.setText(""+com.zentetec.tools.AppState.currentUser.getACoins());
			totalBalanceView.setText(""+com.zentetec.tools.AppState.currentUser.getACoins());
			exchangedBalanceView.setText(""+com.zentetec.tools.AppState.currentUser.getECoins());
			moneyExchangedView.setText(""+com.zentetec.tools.AppState.currentUser.getECoins());
			if(com.zentetec.tools.AppState.currentUser.isVerified())
			{
				vipIcon.setVisibility(View.VISIBLE);
			}
		}

		homeButton = (Button) findViewById(R.id.main_home);
		checkinButton = (Button) findViewById(R.id.main_checkin);
		selfButton = (Button) findViewById(R.id.main_self);
		moreButton = (Button) findViewById(R.id.main_more);
		// The home tab starts selected with its pressed image, matching flipper child 0.
		selectedTab = homeButton;
		selectedTab.setBackgroundResource(R.drawable.home_pressed);

		homeButton.setOnClickListener(this);
		checkinButton.setOnClickListener(this);
		selfButton.setOnClickListener(this);
		moreButton.setOnClickListener(this);

		Display display = this.getWindowManager().getDefaultDisplay();
		com.zentetec.tools.AppState.setScreenWidth(display.getWidth());

		// Shows the toast when the network type is neither -1 nor 1; the type is queried twice.
		if(com.zentetec.tools.NetworkUtil.getNetworkType(this) != -1 && com.zentetec.tools.NetworkUtil.getNetworkType(this) != 1)
		{
			Toast.makeText(this, "土豪啊，打开WIFI再使用吧，流量很贵滴", Toast.LENGTH_SHORT).show();
		}

	}

	private void initCenterLayouts()
	{
		// 获取赚钱中心控件
		earnCenterLayout = (RelativeLayout) this.findViewById(R.id.home_earn_center);
		// 获取裂变中心控件
		spreadCenterLayout = (RelativeLayout) this.findViewById(R.id.home_spread_center);
		// 获取活动中心控件
		eventCenterLayout = (RelativeLayout) this.findViewById(R.id.home_event_center);
		// 获取新手入门控件
		newcomerLayout = (RelativeLayout) this.findViewById(R.id.home_newcomer);
		//获取任务中心控件
		taskCenterLayout = (RelativeLayout) this.findViewById(R.id.home_task_center);
		//获取游戏中心控件
		gameCenterLayout = (RelativeLayout) this.findViewById(R.id.home_game_center);

		// 获取赚钱中心链接点击效果
		Intent earncenterIntent = new Intent(this, EarnMoneyCenter.class);
		earncenterIntent.putExtra("way", "earn");
		// Each center entry gets a touch listener that carries its layout, its finger image and
		// its target intent, with "way" set to the center's key.
		this.bindCenterEntry(earnCenterLayout, earncenterIntent, (ImageView) findViewById(R.id.home_earn_finger));

		// 获取裂变中心链接点击效果
		Intent spreadcenterIntent = new Intent(this, SpreadCenter.class);
		spreadcenterIntent.putExtra("way", "spread");
		this.bindCenterEntry(spreadCenterLayout, spreadcenterIntent, (ImageView) findViewById(R.id.home_spread_finger));

		// 获取活动中心链接点击效果
		Intent eventcenterIntent = new Intent(this, EventCenter.class);
		eventcenterIntent.putExtra("way", "event");
		this.bindCenterEntry(eventCenterLayout, eventcenterIntent, (ImageView) findViewById(R.id.home_event_finger));

		// 获取新手入门链接点击效果
		Intent newcomerIntent = new Intent(this, GuideActivity.class);
		newcomerIntent.putExtra("way", "newComer");
		this.bindCenterEntry(newcomerLayout, newcomerIntent, (ImageView) findViewById(R.id.home_newcomer_finger));

		// 获取游戏中心链接点击效果
		Intent gameIntent = new Intent(this, GameCenter.class);
		gameIntent.putExtra("way", "game");
		this.bindCenterEntry(gameCenterLayout, gameIntent, (ImageView) findViewById(R.id.home_game_finger));

		// 获取任务中心链接点击效果
		Intent taskIntent = new Intent(this, TaskCenter.class);
		taskIntent.putExtra("way", "task");
		// When taskCenterEnabled is false, the task center layout gets no listener and stays
		// inert.
		if(com.zentetec.tools.AppState.taskCenterEnabled)
		{
			this.bindCenterEntry(taskCenterLayout, taskIntent, (ImageView) findViewById(R.id.home_task_finger));
		}
	}

	private void initExchangeViews()
	{
		exchangeBalanceView = (TextView) findViewById(R.id.exchange_total_balance);
		exRecordLayout = (RelativeLayout) findViewById(R.id.personal_exrecord);
		exchangeLayout = (RelativeLayout) findViewById(R.id.personal_exchange);
		exRecordLayout.setOnClickListener(this);
		exchangeLayout.setOnClickListener(this);
	}

	private void initPersonalViews()
	{
		inviteCodeView = (TextView) findViewById(R.id.earnmoney_code);
		vipIcon = (ImageView) findViewById(R.id.earnmoney_vip);
		totalBalanceView = (TextView) findViewById(R.id.money_total_balance);
		exchangedBalanceView = (TextView) findViewById(R.id.exchange_exch_balance);
		moneyExchangedView = (TextView) findViewById(R.id.money_exch_balance);
		inRecordLayout = (RelativeLayout) findViewById(R.id.personal_inrecord);
		inRecordIosLayout = (RelativeLayout) findViewById(R.id.personal_inrecord_ios);
		fixLayout = (RelativeLayout) findViewById(R.id.personal_fix);
		managePwLayout = (RelativeLayout) findViewById(R.id.personal_managepw);
		inRecordLayout.setOnClickListener(this);
		inRecordIosLayout.setOnClickListener(this);
		fixLayout.setOnClickListener(this);
		managePwLayout.setOnClickListener(this);
	}

	private void initMoreViews()
	{
		teachLayout = (RelativeLayout) findViewById(R.id.more_teach);
		clearCacheLayout = (RelativeLayout) findViewById(R.id.more_clear);
		helpLayout = (RelativeLayout) findViewById(R.id.more_help);
		aboutLayout = (RelativeLayout) findViewById(R.id.more_about);
		teachLayout.setOnClickListener(this);
		clearCacheLayout.setOnClickListener(this);
		helpLayout.setOnClickListener(this);
		aboutLayout.setOnClickListener(this);
	}

	/**
	 * First restores the unpressed image of the current tab, then sets the pressed image on the
	 * target; the exchange and personal tabs also start a refresh task. Example: going from home
	 * to personal sets home back to R.drawable.home, sets personal_pressed, and runs HomeInfoTask.
	 * Choosing the current tab again resets it, presses it again and reruns its task.
	 */
	void switchTab(Button target)
	{
		switch (selectedTab.getId())
		{
		case R.id.main_home:
			selectedTab.setBackgroundResource(R.drawable.home);
			break;
		case R.id.main_checkin:
			selectedTab.setBackgroundResource(R.drawable.exchanged);
			break;
		case R.id.main_self:
			selectedTab.setBackgroundResource(R.drawable.personal);
			break;
		case R.id.main_more:
			selectedTab.setBackgroundResource(R.drawable.more);
			break;
		default:
			break;
		}

		switch (target.getId())
		{
		case R.id.main_home:
			target.setBackgroundResource(R.drawable.home_pressed);
			break;
		case R.id.main_checkin:
			target.setBackgroundResource(R.drawable.exchange_pressed);
			new HomeExchangeListTask(this).execute();
			break;
		case R.id.main_self:
			target.setBackgroundResource(R.drawable.personal_pressed);
			new HomeInfoTask(this).execute();
			break;
		case R.id.main_more:
			target.setBackgroundResource(R.drawable.more_pressed);
			break;
		default:
			break;
		}
		selectedTab = target;
	}

	@Override
	public void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);
	}

	/**
	 * Connection callbacks go to HomeServiceConnection; any exception from bindService is printed
	 * and swallowed.
	 */
	public void bindMoneyService()
	{
		serviceIntent = new Intent(this, MoneyService.class);
		try
		{
			bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View v)
	{
		// Routes clicks by view id; the last four cases are the tabs, which map to flipper
		// children 0 to 3 in the order home, exchange, personal, more.
		switch (v.getId())
		{
		case R.id.personal_exchange:
			new HomeExchangeListTask(this).execute();
			break;
		case R.id.personal_exrecord:
			// The three record tasks are each started with the argument 1.
			new ExchangeRecordLoadTask(this).execute(1);
			break;
		case R.id.personal_inrecord:
			new IncomeRecordLoadTask(this).execute(1);
			break;
		case R.id.personal_inrecord_ios:
			new IosIncomeRecordLoadTask(this).execute(1);
			break;
		case R.id.personal_fix:
			Intent intent = new Intent(this, FixPersonalActivity.class);
			intent.putExtra("flag", currentFlag);
			startActivity(intent);
			break;
		case R.id.personal_managepw:
			Intent intent2 = new Intent(this, ChangePwActivity.class);
			intent2.putExtra("flag", currentFlag);
			startActivity(intent2);

			break;
		case R.id.more_teach:
			Intent intent3 = new Intent(this, MoreActivity.class);
			// currentFlag stays 1 after this, so later FixPersonalActivity and ChangePwActivity
			// launches pass 1.
			currentFlag = 1 ;
			intent3.putExtra("flag", currentFlag);
			startActivity(intent3);
			break;
		case R.id.more_clear:
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("清除缓存").setMessage("是否要删除所有下载包?");
			// Deletion happens only through ClearCacheConfirmListener when the positive button is
			// pressed.
			builder.setPositiveButton("是", new ClearCacheConfirmListener(this)).setNegativeButton("否", new HomeCancelListener(this)).show();
			break;
		case R.id.more_help:
			new HomeVersionCheckTask(this).execute();
			break;
		case R.id.more_about:
			new HomeNoticeTask(this).execute(1);
			break;
		case R.id.main_home:
			switchTab(homeButton);
			mainFlipper.setDisplayedChild(0);
			break;
		case R.id.main_checkin:
			switchTab(checkinButton);
			mainFlipper.setDisplayedChild(1);
			break;
		case R.id.main_self:
			switchTab(selfButton);
			mainFlipper.setDisplayedChild(2);
			break;
		case R.id.main_more:
			switchTab(moreButton);
			mainFlipper.setDisplayedChild(3);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onDestroy()
	{
		// Cancels the loading dialog if it is still visible so it does not outlive this activity's
		// window.
		if (loadingDialog != null)
		{
			if (loadingDialog.isShowing())
			{
				loadingDialog.cancel();
			}
		}
		// The global handler is cleared only if it is still this instance's own, so a handler set
		// by another activity survives.
		if (com.zentetec.tools.AppState.messageHandler == appHandler)
		{
			com.zentetec.tools.AppState.messageHandler = null;
		}
		try
		{
			// unbindService throws if this connection was never bound, for example when
			// MoneyService was already running at resume, so the exception is caught.
			unbindService(serviceConnection);

		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		super.onDestroy();
	}

	/**
	 * Compares full class names, stops at the first match, and returns false for an empty list.
	 */
	private boolean isServiceRunning(List<ActivityManager.RunningServiceInfo> serviceList, String serviceName)
	{
		boolean isServiceRunning = false;
		for (int i = 0; i < serviceList.size(); i++)
		{

			if (serviceName.equals(serviceList.get(i).service.getClassName()))
			{
				isServiceRunning = true;
				break;
			}
		}
		return isServiceRunning;
	}

	/**
	 * Joins each service class name followed by a space and a newline; an empty list gives "".
	 */
	private String getServiceNames(List<ActivityManager.RunningServiceInfo> serviceList)
	{
		String service_names = "";

		for (int i = 0; i < serviceList.size(); i++)
		{
			service_names += serviceList.get(i).service.getClassName() + " \n";
		}

		return service_names;
	}

	@Override
	public void showLoading() {
		// Each call creates a new dialog and replaces the reference to any earlier one.
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage("Loading. Please wait...");
		progressDialog.setMax(100);
		progressDialog.show();
	}

	@Override
	public void updateProgress(Integer progress) {
		// Appends the percentage to the fixed text; for example, 42 gives "Loading. Please
		// wait...42%".
		progressDialog.setMessage("Loading. Please wait..." + progress + "%");
	}

	@Override
	public void onDownloadSuccess(File file) {
		// The dialog is closed before the installer is launched.
		progressDialog.cancel();
		installApk(file);
	}

	private void installApk(File mFileName) {
        if (mFileName.exists()) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            String type = "application/vnd.android.package-archive";
            intent.setDataAndType(Uri.parse("file://" + mFileName), type);
            startActivity(intent);
        }
    }

	@Override
	public void deleteDownloadedFile(File file) {
		// The boolean result of delete is ignored, so a failed delete is silent.
		file.delete();
	}

	private void bindCenterEntry(final RelativeLayout layout, final Intent intent, final ImageView finger)

	{

		// A touch listener is used rather than a click listener, so HomeButtonTouchListener
		// handles the press feedback and the launch of the intent itself.
		layout.setOnTouchListener(new HomeButtonTouchListener(this, layout, finger, intent));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Two back presses within 2000 ms exit. Example: a press at 10000 shows the toast and
		// stores 10000; a press at 11500 gives 1500, which is not over 2000, so the activity
		// finishes; a press at 13000 instead gives 3000 and shows the toast again.
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			if (System.currentTimeMillis() - lastBackPressTime > 2000)
			{
				Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
				lastBackPressTime = System.currentTimeMillis();
			}
			else
			{
				finish();
			}

			// Back is always consumed here, so the default back handling never runs.
			return true;
		}
		else
		{
			return super.onKeyDown(keyCode, event);
		}

	}
}
