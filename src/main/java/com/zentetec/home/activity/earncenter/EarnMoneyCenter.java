/*
 * Hosts three tabbed app lists (download, experience and sign-in) in a ViewFlipper, each a
 * ListView backed by a static list and adapter that the load tasks in this package fill. onCreate
 * wires the views and, when there is a network, starts AppListTask for the download list.
 * Switching tab clears that tab's list, resets its page to 1 and starts its load task. Scrolling a
 * list to the bottom while idle starts the matching page task if more data is expected. Item
 * clicks open IntroduceActivity with the app and a state string.
 */
package com.zentetec.home.activity.earncenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import cn.jpush.android.api.JPushInterface;

import com.zentetec.R;
import com.zentetec.StartActivity;
import com.zentetec.home.model.AppInfo;
import com.zentetec.home.download.CheckinHelper;
import com.zentetec.home.download.DownloadHelper;
import com.zentetec.home.download.SignHelper;
import com.zentetec.tools.AppState;
import com.zentetec.tools.NetworkUtil;
import com.zentetec.tools.ScrollState;
import com.zentetec.view.LoadingDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class EarnMoneyCenter extends Activity implements View.OnClickListener, AbsListView.OnScrollListener, AdapterView.OnItemClickListener{

	/*************************************
	 * 全局变量
	 *************************************/
	public static ListView appListView;
	public static ListView checkinListView;
	public static ListView signListView;
	/**
	 * AppListTask hides this mask when the download list comes back with items and shows it
	 * otherwise.
	 */
	static TextView emptyMask;
	/**
	 * The lists, views and adapters are static, so the load tasks reach them through the class;
	 * each onCreate replaces the views and adapters but keeps the same list objects.
	 */
	public static ArrayList<AppInfo> appList = new ArrayList<AppInfo>();
	public static ArrayList<AppInfo> checkinList = new ArrayList<AppInfo>();
	public static ArrayList<AppInfo> signList = new ArrayList<AppInfo>();
	public static ArrayAdapter<AppInfo> appAdapter = null;
	public static ArrayAdapter<AppInfo> checkinAdapter = null;
	public static ArrayAdapter<AppInfo> signAdapter = null;
	/**
	 * signHasMore starts false and is set true when the sign tab is selected; the other two flags
	 * start true.
	 */
	boolean signHasMore;
	
	/**
	 * Set while a list loads (the first by AppListTask, which onCreate starts when there is a
	 * network); while it is set, tab switches and paging only show a toast.
	 */
	boolean loading = false;
	LoadingDialog progressDialog = null;
	/**
	 * AppListTask sends message 1 to this handler when it starts and message 2 when it finishes;
	 * onCreate also publishes it as AppState.loadingHandler.
	 */
	Handler handler = new LoadingHandler(this);

	private ViewFlipper flipper;
	int pendingState = 2;

	/*************************************
	 * 实例变量
	 *************************************/
	private Button backButton;
	private RelativeLayout downTab;
	private RelativeLayout checkinTab;
	private RelativeLayout signTab;
	private View loadingFooter;
	/**
	 * onClick compares this id to skip reloading the tab already shown, and uses selectedTab to
	 * reset the old tab's background; both start on the download tab.
	 */
	private int selectedTabId = R.id.earn_center_down;
	private RelativeLayout selectedTab = null;
	/**
	 * Each page counter starts at 2 and is set to 1 when its tab is selected.
	 */
	int downPage = 2;
	int checkinPage = 2;
	int signPage = 2;
	boolean downHasMore = true;
	boolean checkinHasMore = true;

	/*************************************
	 * Activity生命周期
	 *************************************/
	@Override
	protected void onResume() {
		JPushInterface.onResume(this);
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		JPushInterface.onPause(this);
	}

	@Override
	protected void onStart(){
		// Without the user the start stored, or without its token, the user is sent to
		// StartActivity and this screen finishes. super.onStart() must still be called, or
		// Android throws SuperNotCalledException.
		if (AppState.currentUser == null || AppState.currentUser.getMid() == null){
			startActivity(new Intent(this,StartActivity.class));
			finish();			
		}
		super.onStart();
	}
	@Override
	protected void onRestart(){
		if (AppState.currentUser == null || AppState.currentUser.getMid() == null){
			startActivity(new Intent(this,StartActivity.class));
			finish();			
		}
		super.onRestart();
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_earnmoney_center);
		
		//initialize data
		flipper = (ViewFlipper)findViewById(R.id.main_flipper);
		progressDialog = LoadingDialog.create(this);
		// Publishing the handler through AppState lets code outside this activity post loading
		// messages to it.
		AppState.loadingHandler = handler;

		//initialize views
		backButton = (Button)findViewById(R.id.common_back);
		backButton.setOnClickListener(this);
		emptyMask = (TextView)findViewById(R.id.earn_center_mask);
		downTab = (RelativeLayout)findViewById(R.id.earn_center_down);
		checkinTab = (RelativeLayout)findViewById(R.id.earn_center_exp);
		signTab = (RelativeLayout)findViewById(R.id.earn_center_sign);
		selectedTab = downTab;
		//initialize listeners
		downTab.setOnClickListener(this);
		checkinTab.setOnClickListener(this);
		signTab.setOnClickListener(this);

		//下载列表
		appListView = (ListView)findViewById(R.id.earnmoney_listview);
		appAdapter = DownloadHelper.createAdapter(this, appList);
		appListView.setAdapter(appAdapter);
		// All three list views use this activity as their scroll and item listener; the callbacks
		// tell them apart by view id.
		appListView.setOnScrollListener(this);
		appListView.setOnItemClickListener(this);

		//体验列表
		checkinListView = (ListView)findViewById(R.id.checkin_listview);
		checkinAdapter = CheckinHelper.createAdapter(this, checkinList);
		checkinListView.setAdapter(checkinAdapter);
		checkinListView.setOnScrollListener(this);
		checkinListView.setOnItemClickListener(this);

		//签到列表
		signListView = (ListView)findViewById(R.id.sign_listview);
		signAdapter = SignHelper.createAdapter(this, signList);
		signListView.setAdapter(signAdapter);
		signListView.setOnScrollListener(this);
		signListView.setOnItemClickListener(this);

		//加载数据
		if (NetworkUtil.getNetworkType(this) != -1){
			if (NetworkUtil.getNetworkType(this) != 1){
				Toast.makeText(this, "土豪啊，打开WIFI再使用吧，流量很贵滴", Toast.LENGTH_SHORT).show();
			}
			new AppListTask(this).execute(new String[] {"获取Apps" });
		}


	}

	/*************************************
	 * OnClickListener
	 *************************************/
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.common_back:
			finish();
			break;
			
		//下载列表
		case R.id.earn_center_down:
			// Nothing happens when the tab is already selected. Otherwise the old tab's background
			// is reset, the list is emptied and its page set to 1 before the new load. If a load
			// is already running, the list stays empty after the toast.
			if (this.selectedTabId != R.id.earn_center_down){
				this.selectedTabId = R.id.earn_center_down;
				selectedTab.setBackgroundResource(R.drawable.earnbar);
				downTab.setBackgroundResource(R.drawable.earnbar_pressed);
				selectedTab = downTab;
				flipper.setDisplayedChild(0);
				appList.clear();
				appAdapter.notifyDataSetChanged();
				downHasMore = true;
				downPage = 1;
				if (!loading){
					new NewAppsLoadTask(this).execute(new String[] {"获取Apps" });
				}else{
					Toast.makeText(this, "正在吐血加载中...", Toast.LENGTH_SHORT).show();	
				}
			}
			break;
		//体验列表
		case R.id.earn_center_exp:
			if (this.selectedTabId != R.id.earn_center_exp){
				this.selectedTabId = R.id.earn_center_exp;
				selectedTab.setBackgroundResource(R.drawable.earnbar);
				checkinTab.setBackgroundResource(R.drawable.earnbar_pressed);
				selectedTab = checkinTab;
				flipper.setDisplayedChild(1);
				checkinList.clear();
				checkinAdapter.notifyDataSetChanged();
				checkinHasMore = true;
				checkinPage = 1;
				if (!loading){
					new CheckinAppsLoadTask(this).execute(new String[] {"获取Apps" });
				}else{
					Toast.makeText(this, "正在吐血加载中...", Toast.LENGTH_SHORT).show();	
				}
			}
			break;
		//签到列表
		case R.id.earn_center_sign:
			if (this.selectedTabId != R.id.earn_center_sign){
				this.selectedTabId = R.id.earn_center_sign;
				selectedTab.setBackgroundResource(R.drawable.earnbar);
				signTab.setBackgroundResource(R.drawable.earnbar_pressed);
				selectedTab = signTab;
				flipper.setDisplayedChild(2);
				signList.clear();
				signAdapter.notifyDataSetChanged();
				signHasMore = true;
				signPage = 1;
				if (!loading){
					new SignAppsLoadTask(this).execute(new String[] {"获取Apps" });
				}else{
					Toast.makeText(this, "正在吐血加载中...", Toast.LENGTH_SHORT).show();	
				}
			}
			break;
			
		default:
			break;
		}			
	}
	
	/*************************************
	 * OnScrollListener
	 *************************************/
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		ScrollState.firstVisible = firstVisibleItem;
		// lastVisible is one past the last visible row: rows 5 to 9 give firstVisible 5 and
		// lastVisible 10.
		ScrollState.lastVisible = firstVisibleItem + visibleItemCount;
	}
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Only a fling on the download list sets ScrollState.scrolling; any other state, or any
		// other list, clears it.
		if (view.getId() == R.id.earnmoney_listview && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_FLING){
			ScrollState.scrolling = true;
		}else{
			ScrollState.scrolling = false;
		}
		//判断滑到底部放手更新，后台加载
		if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && view.getLastVisiblePosition() == view.getCount() -1){
			if (loading){
				Toast.makeText(this, "正在吐血加载中...", Toast.LENGTH_SHORT).show();
			}else{
				switch (view.getId()) {
				case R.id.earnmoney_listview:
					if (downHasMore){
						new NewAppsPageTask(this).execute(new Void[0]);
					}else{
						appListView.removeFooterView(loadingFooter);
						Toast.makeText(this, "敬请期待，更多热门应用", Toast.LENGTH_SHORT).show();
					}
					break;
					
				case R.id.checkin_listview:
					if (checkinHasMore){
						new CheckinAppsPageTask(this).execute(new Void[0]);
					}else{
						Toast.makeText(this, "请下载更多热门应用", Toast.LENGTH_SHORT).show();
					}
					break;
					
				case R.id.sign_listview:
					if (signHasMore){
						new SignAppsPageTask(this).execute(new Void[0]);
					}else{
						Toast.makeText(this, "请下载更多热门应用", Toast.LENGTH_SHORT).show();
					}
					break;
					
				default:
					break;
				}
			}
		}
	}

	/*************************************
	 * OnItemClickListener
	 *************************************/
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
		// The position indexes the tab's static list directly, without any offset.
		Intent intent = new Intent(this, IntroduceActivity.class);
		switch (parent.getId()) {
		case R.id.earnmoney_listview:
			intent.putExtra("app", appList.get(position));
			intent.putExtra("state", "down");
			// The head entry (id "0") of the download list opens nothing, even though the extras have been set.
			if(!appList.get(position).getId().equals("0")){
				startActivity(intent);
			}
			
			break;
		case R.id.checkin_listview:
			intent.putExtra("app", checkinList.get(position));
			intent.putExtra("state", "check");
			startActivity(intent);
			break;
		case R.id.sign_listview:
			intent.putExtra("app", signList.get(position));
			intent.putExtra("state", "sign");
			startActivity(intent);
			break;
		default:
			break;
		}	
	}

}
