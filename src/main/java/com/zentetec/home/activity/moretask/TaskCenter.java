/*
 * Hosts the more-tasks page: a flipper with an app-wall list as child 0 and an ad list as child 1,
 * switched by two tabs. Rows come from server data through addWallItems and addAdItems. Each row
 * type sets up its ad SDK as the row is built and gets a listener that opens that SDK's wall or
 * ad. SDK point callbacks land here and are passed as messages to pointsHandler or
 * pointsLogHandler, while dialogHandler drives loadingDialog. A transparent mask, hidden at start,
 * swallows touches through MaskTouchListener when made visible.
 */
package com.zentetec.home.activity.moretask;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import cn.jpush.android.api.JPushInterface;

import com.zentetec.R;
import com.zentetec.home.model.AdItem;
import com.zentetec.tools.AppState;
import com.zentetec.view.LoadingDialog;
import com.zkmm.adsdk.AdDisplayer;
import com.zkmm.appoffer.ZkmmAppOffer;

import java.util.ArrayList;
import java.util.HashMap;

import net.miidiwall.SDK.AdWall;
import net.miidiwall.SDK.IAdWallAwardPointsNotifier;
import net.miidiwall.SDK.IAdWallGetPointsNotifier;
import net.miidiwall.SDK.IAdWallShowAppsNotifier;
import net.miidiwall.SDK.IAdWallSpendPointsNotifier;
import net.youmi.android.AdManager;
import net.youmi.android.offers.OffersManager;
import net.youmi.android.offers.PointsChangeNotify;
import net.youmi.android.offers.PointsManager;
import net.youmi.android.spot.SpotManager;

/**
 * 该类是"赚取wifi豆"页面中"更多任务"Activity类
 */
public class TaskCenter extends Activity implements
		View.OnClickListener, com.qiang.escore.sdk.widget.c,
		IAdWallAwardPointsNotifier, IAdWallGetPointsNotifier,
		IAdWallShowAppsNotifier, IAdWallSpendPointsNotifier,
		PointsChangeNotify {
	
	private Button backButton;
	private ViewFlipper flipper; //翻页(下载墙/广告)
	/**
	 * Package-private so other classes in this package can show or hide it.
	 */
	TextView maskView; //点击广告时的遮罩层
	
	private RelativeLayout wallTab; //"下载墙"标签布局
	private RelativeLayout adTab; //"广告"标签布局
	private int wallTabId; //布局id
	private int adTabId;
	/**
	 * Holds wallTabId or adTabId; onClick compares it so that taps on the tab already active are
	 * ignored.
	 */
	private int currentTab; //当前翻页

	private LinearLayout wallContainer; //下载墙布局容器
	LinearLayout adContainer; //广告布局容器
	/**
	 * AdRefreshTask replaces this map with each fresh server result; its "ad" key lists the rows
	 * for the ad tab.
	 */
	HashMap<String, ArrayList<AdItem>> taskData; //广告和下载墙的数据
	
	/**
	 * PointsHandler matches these same literal values, 1001 and 1002, so both sides must change
	 * together.
	 */
	private final int scoreUpdateWhat=1001;
	private final int scoreFailWhat=1002;
	
	/**
	 * Uploads the reward for one ad type; AdRewardTask keeps the mask over the page until the
	 * upload finishes.
	 */
	void uploadAdReward(Integer adType){ //上传广告奖励
		// A new task is made for each call, since an AsyncTask instance may be executed only once.
		new AdRewardTask(this).execute(adType);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_task_center);
		backButton=(Button)findViewById(R.id.common_back);
		maskView=(TextView)findViewById(R.id.task_center_mask);
		flipper=(ViewFlipper)findViewById(R.id.task_center_flipper);
		wallTab=(RelativeLayout)findViewById(R.id.more_task_wall);
		adTab=(RelativeLayout)findViewById(R.id.more_task_ad);
		wallTabId=R.id.more_task_wall;
		adTabId=R.id.more_task_ad;
		currentTab=wallTabId; //设置默认翻页为第一个视图
		
		// Child 0 is the wall list, matching currentTab set to wallTabId above.
		flipper.setDisplayedChild(0);
		backButton.setOnClickListener(this);
		wallTab.setOnClickListener(this);
		adTab.setOnClickListener(this);
		
		//设置透明遮罩层为隐藏状态
		maskView.setVisibility(View.GONE);
		// A GONE view gets no touches, so this listener only acts once the mask is made visible.
		maskView.setOnTouchListener(new MaskTouchListener(this));
		
		//若未关闭任务指引,则弹出"任务指引"
		if(AppState.showIntroduce){
			// startActivity returns at once, so the data load below starts while the guide page
			// opens.
			startActivity(new Intent(this,IntroduceActivity.class));
		}	
		//加载服务器数据
		new TaskDataLoadTask(this).execute();
	}
	
	void addWallItems(ArrayList<AdItem> source){
		// Assigned before the loop because each wall add helper appends to this field; rows are
		// appended and never cleared here, so a second call with the same list doubles them.
		wallContainer=(LinearLayout)findViewById(R.id.task_center_wall);
		//添加应用墙条目 
		for(int i=0;i<source.size();i++){
			// The type picks the SDK: 1 Youmi, 2 escore, 3 ZMAD score wall, 4 Miidi; other types
			// add nothing, so types [1, 4, 7] give two rows.
			switch(source.get(i).getType()){
				case 1:addYoumiItem(source.get(i).getName());break;
				case 2:addEscoreItem(source.get(i).getName());break;
				case 3:addZmadScoreItem(source.get(i).getName());break;
				case 4:addAdWallItem(source.get(i).getName());break;
			}
		}
	}
	/**
	 * adContainer is assigned here and cleared by AdRefreshTask before a refill. Only types 1, 3, 5
	 * and 6 add a row; others are ignored.
	 */
	void addAdItems(ArrayList<AdItem> source){
		System.out.println(source.toString());
		// Each add*Ad helper appends to this field, so it must be set before the loop.
		adContainer=(LinearLayout)findViewById(R.id.task_center_ad);
		//添加广告条目 
		for(int i=0;i<source.size();i++){
			// This numbering is separate from the wall list: type 1 is a spot ad here but a Youmi
			// wall there. Each row's listener is given the row's type.
			switch(source.get(i).getType()){
				case 1:addSpotAd(source.get(i).getName(),source.get(i).getType());break;
				case 3:addZmadAd(source.get(i).getName(),source.get(i).getType());break;
				case 5:addDisplayerAd(source.get(i).getName(),source.get(i).getType());break;
				case 6:addGuomobAd(source.get(i).getName(),source.get(i).getType());break;
			}
		}
	}
	
	/*
	 * =====================
	 * AdDisplayer start.
	 */
	View adView=null; //广告条目视图 
	/**
	 * adView and adDisplayer are fields overwritten on each call, so with two type-5 rows they
	 * refer to the last row built.
	 */
	AdDisplayer adDisplayer =null;
	private void addDisplayerAd(String name,Integer adType){ //广告五:AD Display SDK
		adView=View.inflate(this, R.layout.task_list_item, null);
		adDisplayer =AdDisplayer.getInstance(this);
		adDisplayer.setDesireAdForm((byte) 0); //设置期望广告形态
		adDisplayer.setDesireAdType((byte) 0); //设置期望广告类型
		adDisplayer.initParems("YOUR_ADDISPLAYER_APP_ID", 
				              false, new DisplayerAdLoadListener(this, adType)); //从开发者网站上申请的广告ID
		
		// Unlike the other ad rows, this row's click listener gets no adType; the type goes to the
		// load listener instead.
		adView.setOnClickListener(new AdButtonClickListener(this)); //添加AD展示代码
		((TextView)adView.findViewById(R.id.task_item_name)).setText(name);
		((ImageView)adView.findViewById(R.id.task_item_image)).setImageResource(R.drawable.ad_icon);
		adContainer.addView(adView);
	}
	/*
	* AdDisplayer end.
	* ====================
	*/
	/*
	 * ZMAD广告
	 * start.
	 */
	com.ZMAD.e.a_2 zmadAd=null;
	private void addZmadAd(String name,Integer adType){ //广告三:ZMAD广告
		View adView=View.inflate(this, R.layout.task_list_item, null);
		// zmadAd is a field replaced on each call, so only the last type-3 row's instance stays
		// referenced.
		zmadAd =new com.ZMAD.e.a_2(this);
		adView.setOnClickListener(new TaskActionClickListener(this,adType));
		((TextView)adView.findViewById(R.id.task_item_name)).setText(name);
		((ImageView)adView.findViewById(R.id.task_item_image)).setImageResource(R.drawable.ad_icon);
		adContainer.addView(adView);
	}
	/*
	 * ZMAD广告
	 * end.
	 */
	com.guomob.screen.a_2 screenAd;
	/**
	 * screenAd is replaced on each call, and ScreenAdClickListener reads it at click time, so with
	 * two type-6 rows both rows act on the last instance.
	 */
	private void addGuomobAd(String name,Integer adType){ //广告六:全屏广告
		View adView=View.inflate(this, R.layout.task_list_item, null);
		
		/*
		 * ====================
		 * GuomobScreenAd start.
		 * 国盟全屏广告
		 */
		screenAd = new com.guomob.screen.a_2(TaskCenter.this, "YOUR_GUOMOB_APP_ID", false);
		// On a successful load, ScreenAdLoadListener calls uploadAdReward(adType) for this row.
		screenAd.a(new ScreenAdLoadListener(this, adType));
		/*
		 * GuomobScreenAd end.
		 * ====================
		 */
		adView.setOnClickListener(new ScreenAdClickListener(this));
		
		((TextView)adView.findViewById(R.id.task_item_name)).setText(name);
		((ImageView)adView.findViewById(R.id.task_item_image)).setImageResource(R.drawable.ad_icon);
		adContainer.addView(adView);
	}

	/*
	* SpotAd start.
	*
	*/
	private void addSpotAd(String name,Integer adType) {
		View adView=View.inflate(this, R.layout.task_list_item, null);
		
		// Spot ads are requested as the row is built, before any click; the timeout is 5000 ms,
		// that is 5 seconds.
		SpotManager.getInstance(this).loadSpotAds();
		SpotManager.getInstance(this).setSpotTimeout(5000L);
		
		adView.setOnClickListener(new SpotAdClickListener(this, adType));
		((TextView)adView.findViewById(R.id.task_item_name)).setText(name);
		((ImageView)adView.findViewById(R.id.task_item_image)).setImageResource(R.drawable.ad_icon);
		adContainer.addView(adView);
	}
	
	/**
	 * SpotAd end.
	 */
	
	
	private void addAdWallItem(String name){ //应用墙:MiidiWallSDK 
		View adView=View.inflate(this, R.layout.task_list_item, null);
		
		/*
		 * =====================
		 * MiidiWallSDK start.
		 */
		AdWall.init(this, "YOUR_MIIDI_APP_ID", "YOUR_MIIDI_APP_SECRET");			
		// Per-user id for the SDK, e.g. uid 42 gives "42_MD_android"; the escore and Youmi rows
		// build theirs the same way with _YJF_android and _YM_android.
		AdWall.setUserParam(AppState.uid+"_MD_android");
		/*			
		 * MiidiWallSDK Class end.
		 * =======================
		*/
		adView.setOnClickListener(new AdWallClickListener(this));
		((TextView)adView.findViewById(R.id.task_item_name)).setText(name);
		// Wall rows set only the name text and keep the layout's default image, while ad rows set
		// ad_icon.
		wallContainer.addView(adView);
	}
	
	private void addZmadScoreItem(String name){ //应用墙:ZMAD积分墙
		/*
		 * ===================
		 * ZMAD积分墙
		 */
		 View adView=View.inflate(this, R.layout.task_list_item, null);
		 com.ZMAD.conne.a_2 mmString = new com.ZMAD.conne.a_2(this,"YOUR_ZMAD_APP_KEY",AppState.uid);
			mmString.b();
		 com.ZMAD.score.i Score = new com.ZMAD.score.i(this);		 
		 /*
		  * ===================
		  * ZMAD Code End.
		  */
		 adView.setOnClickListener(new ZmadScoreClickListener(this));			
		 ((TextView)adView.findViewById(R.id.task_item_name)).setText(name);
		 wallContainer.addView(adView);
	}
	
	private void addEscoreItem(String name){  //应用墙:易积分墙
		View adView=View.inflate(this, R.layout.task_list_item, null);
		
		/*
		 * ===================
		 * 易积分墙SDK
		 */
		com.qiang.escore.sdk.a_2.a(this,null).a(AppState.uid+"_YJF_android");//设置用户的唯一id,用于跟踪积分用户
		com.qiang.escore.sdk.a_2.a(this,null).a("YOUR_ESCORE_APP_ID", "YOUR_ESCORE_APP_KEY","YOUR_ESCORE_ID","V 2.2.0");
		/*			
		 * ============================
		 * 易积分墙 SDK end
		 */ 
		adView.setOnClickListener(new EscoreWallClickListener(this));
		((TextView)adView.findViewById(R.id.task_item_name)).setText(name);
		wallContainer.addView(adView);
	}
	
	private void addYoumiItem(String name){ //应用墙:Youmi
		/*
		 * ==================
		 * Youmi Class.
		 */
		OffersManager.getInstance(this).setCustomUserId(AppState.uid+"_YM_android");
			
		View adView=View.inflate(this, R.layout.task_list_item, null);
		
		AdManager.getInstance(this).init("YOUR_YOUMI_APP_ID", "YOUR_YOUMI_APP_SECRET", false);
		// Paired with onAppExit in onDestroy, which runs whether or not a Youmi row was built.
		OffersManager.getInstance(this).onAppLaunch();
		
		/*
		 * =====================
		 * Youmi Class end.
		*/
		adView.setOnClickListener(new OffersClickListener(this));
		((TextView)adView.findViewById(R.id.task_item_name)).setText(name);
		wallContainer.addView(adView);
	}
	
	@Override
	protected void onDestroy() {
		if(appOffer!=null){
			appOffer.dismissProgressDialog();
		}
		/*
		 * ================
		 * Youmi Ad Destory.
		 */
		OffersManager.getInstance(this).onAppExit();
		/*
		 * Youmi Ad Destory end.
		 * =========================
		 */
		
		com.qiang.escore.sdk.a_2.a(this,null).b();
		// Removes this activity as a Youmi points listener before super.onDestroy;
		// onPointBalanceChange only logs the balance.
		PointsManager.getInstance(this).unRegisterNotify(this);  //有米积分监听
		super.onDestroy();
	}

	/**
	 * "更多任务"返回及切换视图控件的点击处理
	 */
	@Override
	public void onClick(View view) {
		// Tab taps act only when switching: they swap the two tab backgrounds, show child 0 for
		// the wall or 1 for ads, and record currentTab. Tapping the active tab does nothing.
		switch(view.getId()){
		case R.id.common_back:
			finish();
			break;
		case R.id.more_task_wall: //点击"下载墙"
			if(currentTab!=wallTabId){
				wallTab.setBackgroundResource(R.drawable.earnbar_pressed);
				adTab.setBackgroundResource(R.drawable.earnbar);
				flipper.setDisplayedChild(0);
				currentTab=wallTabId;
			}
			break;
		case R.id.more_task_ad: //点击"广告"
			if(currentTab!=adTabId){
				adTab.setBackgroundResource(R.drawable.earnbar_pressed);
				wallTab.setBackgroundResource(R.drawable.earnbar);
				flipper.setDisplayedChild(1);
				currentTab=adTabId;
			}
			break;
		default:
			break;
		}
	}
	
	//============米迪SDK的积分回调方法============Start
	@Override
	public void onSpendPoints(String pointName, Integer pointTotal) {
		// Miidi callbacks turn e.g. ("points", 120) into "points:120" in pointsInfo and post code
		// 1. PointsLogHandler reads the field when it handles the message, so two quick callbacks
		// may both log the later value.
		pointsInfo=pointName+":"+pointTotal;
		pointsLogHandler.sendEmptyMessage(1);
	}
	
	@Override
	public void onFailSpendPoints() {
		// Miidi failures only log; the user sees nothing.
		Log.i("AdWall", "消费积分失败!");
	}
	
	@Override
	public void onAwardPoints(String pointName, Integer pointTotal) {
		// Same format and handoff as onSpendPoints.
		pointsInfo=pointName+":"+pointTotal;
		pointsLogHandler.sendEmptyMessage(1);
	}
	
	@Override
	public void onFailAwardPoints() {
		Log.i("AdWall", "增加积分失败!");
	}

	@Override
	public void onReceivePoints(String pointName, Integer pointTotal) {
		pointsInfo=pointName+":"+pointTotal;
		pointsLogHandler.sendEmptyMessage(1);
	}

	@Override
	public void onFailReceivePoints() {
		Log.i("AdWall", "查询积分失败!");
	}

	@Override
	public void onShowApps() {
		Log.i("AdWall", "开始显示积分墙的Activity");
	}

	@Override
	public void onDismissApps() {
		Log.i("AdWall", "关闭积分墙的Activity");
	}
	//============米迪SDK的积分回调方法============End
	
	
	//============易积分墙的回调方法==============================Start
	@Override
	public void a(int wallId, int condition, String message) { // 积分更新失败回调
		// escore failure: wallId goes to arg1 and the text to obj, e.g. condition 2 with message
		// "err" gives "[updateScoreFailed]:2/err", which PointsHandler toasts.
		Message ms = new Message();
		ms.what = scoreFailWhat;
		ms.arg1 = wallId;
		ms.obj = "[updateScoreFailed]:" + condition + "/" + message;
		pointsHandler.sendMessage(ms);
	}

	@Override
	public void a(int wallId, int total_score, int change_score, String msgString) { // 积分更新成功回调
		// escore success: total, change and unit go into a Bundle under "current", "change" and
		// "unit", the keys PointsHandler reads back. arg1 carries wallId, which picks the keys it
		// reads.
		Message ms = new Message();
		Bundle bundle = new Bundle();
		ms.what = scoreUpdateWhat;
		ms.arg1 = wallId;
		bundle.putInt("current", total_score);
		bundle.putInt("change", change_score);
		bundle.putString("unit", msgString);
		ms.setData(bundle);
		pointsHandler.sendMessage(ms); 
	}
	//============易积分墙的回调方法==============================End
	
	
	private ZkmmAppOffer appOffer;
	//============有米积分变动回调====================
	@Override
	public void onPointBalanceChange(int arg0) {
		Log.i("有米", "积分账户余额已变动，当前余额为:" + arg0);
	}
	
	@Override
	protected void onResume() {
		// JPush is told of each resume and pause, paired with this page's lifecycle.
		JPushInterface.onResume(this);
		super.onResume();
	}
	@Override
	protected void onPause() {
		JPushInterface.onPause(this);
		super.onPause();
	}

	String pointsInfo;
	/**
	 * Handlers built in field initializers bind to the main thread, where the activity is
	 * constructed, so messages posted from SDK callback threads are handled on the UI thread,
	 * where toasts and dialogs may be shown.
	 */
	Handler pointsLogHandler = new PointsLogHandler(this);

	/**
	 * 易积分回调消息处理
	 */
	public Handler pointsHandler = new PointsHandler(this);

	/**
	 * 显示广告任务相关对话框
	 */
	LoadingDialog loadingDialog=null;
	/**
	 * loadingDialog stays null until dialogHandler handles code 1; codes 2 and 3 dismiss it, and
	 * BackKeyListener null-checks it.
	 */
	Handler dialogHandler=new DialogHandler(this);

	public interface AdListener{
		/**
		 * 调用完接口后执行该方法
		 */
		public void onSuccess();
		
		/**
		 * 调用接口失败执行该方法
		 */
		public void onFailure(String message,int KeyCode);
	}
}
