/*
 * Shows income totals and a paged record list under three tabs. The first exp page comes from the
 * IncomeRecord in the launching intent. Further pages are requested when the list comes to rest on
 * its last row, using a request code chosen by the isAndroid extra and the tab, plus that tab's
 * page counter. Tab clicks reset that tab's counter and hasMore flag and start a load task. The
 * loading flag and the hasMore flags gate page requests.
 */
package com.zentetec.personal.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.zentetec.R;
import com.zentetec.personal.income.IncomeRecordAdapterFactory;
import com.zentetec.personal.model.FeedItem;
import com.zentetec.personal.model.IncomeRecord;
import com.zentetec.view.LoadingDialog;

import java.util.ArrayList;

/**
 * 收入记录Activity
 * 
 */
public class IncomeRecordActivity extends Activity implements OnClickListener, OnScrollListener {

	//收入记录的Tab按钮和返回按钮
	private Button backButton;
	private Button expButton;
	private Button capButton;
	private Button moreButton;
	private Button currentTabButton; //当前Tab标签按钮的引用
	//顶部的收入显示控件
	TextView expTotalView;
	TextView expTodayView;
	TextView capTotalView;
	TextView capTodayView;
	TextView actTotalView;
	TextView actTodayView;
	//ListView及其适配器
	ListView listView;
	ArrayAdapter<FeedItem> recordAdapter = null;
	//显示列,ListVIew适配器列
	ArrayList<FeedItem> displayedRecords = new ArrayList<FeedItem>();
	//缓存记录
	ArrayList<FeedItem> expRecords = new ArrayList<FeedItem>();
	/**
	 * These are per-tab caches; the cap and more lists are copied into displayedRecords when their
	 * tab is selected.
	 */
	ArrayList<FeedItem> capRecords = new ArrayList<FeedItem>();
	ArrayList<FeedItem> otherRecords = new ArrayList<FeedItem>();
	
	private TextView nameLabel;
	private TextView memberIdLabel;
	private Intent intent = null;
	//传递过来的数据
	private IncomeRecord incomeData = null;
	
	//分页查询计数
	private int expPage = 2;
	/**
	 * The first page of exp records arrives with the intent, so the next exp request
	 * starts at page 2; the other tabs start at 1.
	 */
	private int capPage = 1;
	private int morePage = 1;
	/**
	 * While this is true, reaching the bottom only shows a toast instead of starting another page
	 * request.
	 */
	boolean loading = false;
	private final int TAB_EXP = 0;
	private final int TAB_CAP = 1;
	private final int TAB_MORE = 2;
	//当前tab标签按钮
	int currentTab = TAB_EXP;
	//是否是安卓奖励
	boolean isAndroidIncome = true;
	/**
	 * Once a tab's flag is false, reaching the bottom of that tab shows an "all shown" toast and
	 * no request is made; selecting the tab again sets it back to true.
	 */
	boolean expHasMore = true;
	boolean capHasMore = true;
	boolean moreHasMore = true;
	
	LoadingDialog loadingDialog = null;
	Handler handler = new IncomeRecordHandler(this);
	
	@Override
	protected void onResume() {
		JPushInterface.onResume(this);
		super.onResume();
	}

	@Override
	protected void onPause() {
		JPushInterface.onPause(this);
		super.onPause();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_income_record);
		intent = getIntent();
		// A missing extra reads as false, so the field's initial true is replaced here, and the
		// 301xx request codes are used unless the caller passes isAndroid=true.
		isAndroidIncome = intent.getBooleanExtra("isAndroid", false);
		incomeData = (IncomeRecord) intent.getSerializableExtra("income");
		
		// Either the IncomeRecord or its record list may be absent, and then the exp tab starts
		// empty.
		if (incomeData != null && incomeData.getRecords() != null) {
			expRecords.addAll(incomeData.getRecords());
		}
		// The exp tab is shown first, filled from the records sent with the intent.
		displayedRecords.addAll(expRecords);
		
		//返回按钮和浮动的3个Tab按钮
		backButton = (Button) findViewById(R.id.income_back);
		expButton = (Button) findViewById(R.id.income_exp);
		// currentTabButton starts as the exp button so the first tab switch resets its
		// background.
		currentTabButton = expButton;
		capButton = (Button) findViewById(R.id.income_cap);
		moreButton = (Button) findViewById(R.id.income_more);
		//顶部的6个收入TextView
		expTotalView = (TextView) findViewById(R.id.income_exp_total);
		expTodayView = (TextView) findViewById(R.id.income_exp_today);
		capTotalView = (TextView) findViewById(R.id.income_cap_total);
		capTodayView = (TextView) findViewById(R.id.income_cap_today);
		actTotalView = (TextView) findViewById(R.id.income_act_total);
		actTodayView = (TextView) findViewById(R.id.income_act_today);
		//应用名标签,用户编号
		nameLabel = (TextView) findViewById(R.id.income_name);
		memberIdLabel = (TextView) findViewById(R.id.income_memberid);
		
		//设置监听器
		expButton.setOnClickListener(this);
		capButton.setOnClickListener(this);
		moreButton.setOnClickListener(this);
		//显示默认界面
		listView = (ListView) findViewById(R.id.income_list);
		// The adapter is given displayedRecords itself, so later clear and addAll calls on that
		// list change what the ListView shows once notifyDataSetChanged runs.
		recordAdapter = IncomeRecordAdapterFactory.createAdapter(this, displayedRecords); 
		listView.setAdapter(recordAdapter);
		//监听滚动
		listView.setOnScrollListener(this);
		
		// Without intent data the six totals keep their layout text and only a failure toast is
		// shown.
		if (incomeData != null) {
			expTotalView.setText(incomeData.getExptIncome());
			expTodayView.setText(incomeData.getExpTodayIncome());
			capTotalView.setText(incomeData.getCaptIncome());
			capTodayView.setText(incomeData.getCapTodayIncome());
			actTotalView.setText(incomeData.getActIncome());
			actTodayView.setText(incomeData.getActTodayIncome());
		} else {
			Toast.makeText(this, "获取信息失败", Toast.LENGTH_SHORT).show();
		}

		backButton.setOnClickListener(new IncomeRecordBackListener(this));
		
	}

	//滚动监听
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		
	}

	/**
	 * This fires only when scrolling stops with the last row on screen: with 20 rows, position 19
	 * must be visible. The checks go in order: an in-flight load first, then the current tab's
	 * hasMore flag, and only then a new page request.
	 */
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		//滚动到底部停下时加载下一页
		if (scrollState == OnScrollListener.SCROLL_STATE_IDLE 
				&& view.getLastVisiblePosition() == view.getCount() - 1) {
			//正在加载
			if (loading) {
				Toast.makeText(this, "正在吐血加载中...", Toast.LENGTH_SHORT).show();
			} else if ((currentTab == TAB_EXP && (!expHasMore)) || (currentTab == TAB_CAP && (!capHasMore))
					|| (currentTab == TAB_MORE && (!moreHasMore))) {
				if (currentTab == TAB_EXP) {
					Toast.makeText(this, "您的收入记录已经全部显示", Toast.LENGTH_SHORT).show();
				} else if (currentTab == TAB_CAP) {
					Toast.makeText(this, "推广收入记录已经全部显示", Toast.LENGTH_SHORT).show();
				} else if (currentTab == TAB_MORE) {
					Toast.makeText(this, "更多收入记录已经全部显示", Toast.LENGTH_SHORT).show();
				}
			} else {
				// A fresh task is built for each request, since an AsyncTask can be executed only
				// once. The first argument is the request code and the second the page; the
				// post-increment sends the current page and readies the next, so with expPage at 2
				// the request carries 2 and expPage becomes 3.
				AsyncTask<Integer, Integer, IncomeRecord> task = new IncomeRecordPageTask(this);
				if (isAndroidIncome) {
					if (currentTab == TAB_EXP) {
						task.execute(30001, expPage++);
					} else if (currentTab == TAB_CAP) {
						task.execute(30003, capPage++);
					} else if (currentTab == TAB_MORE) {
						task.execute(30006, morePage++);
					}
				} else {
					if (currentTab == TAB_EXP) {
						task.execute(30101, expPage++);
					} else if (currentTab == TAB_CAP) {
						task.execute(30103, capPage++);
					} else if (currentTab == TAB_MORE) {
						task.execute(30106, morePage++);
					}
				}

			}
		}
	}

	//标签监听,包含變量控制
	@Override
	public void onClick(View v) {
		// The cast holds because this listener is registered only on the three tab buttons; the
		// back button has its own listener.
		Button button = (Button) v;
		switch (v.getId()) {
		// Every branch below runs only when a different tab is tapped, so tapping the active tab
		// starts no request and keeps its page counter.
		case R.id.income_exp:
			//表明不是本 Tab标签
			if (currentTab != TAB_EXP) {
				memberIdLabel.setVisibility(View.GONE);
				nameLabel.setText("应用名称");
				// The old button gets its normal background back before currentTabButton moves, so
				// one tab at a time looks pressed.
				currentTabButton.setBackgroundResource(R.drawable.income_button);
				currentTabButton = button;
				currentTabButton.setBackgroundResource(R.drawable.income_button_pressed);
				currentTab = TAB_EXP;
				// Switching back to the exp tab restarts paging from page 1 and allows more
				// pages to load again; the next scroll asks for page 2.
				expPage = 1;
				expHasMore = true;
				new IncomeRecordInitTask(this).execute(expPage++);
			}
			break;
		case R.id.income_cap:
			if (currentTab != TAB_CAP) {
				memberIdLabel.setVisibility(View.VISIBLE);
				nameLabel.setText("项目名称");
				capPage = 1;
				currentTabButton.setBackgroundResource(R.drawable.income_button);
				currentTabButton = button;
				currentTabButton.setBackgroundResource(R.drawable.income_button_pressed); 
				currentTab = TAB_CAP;
				capHasMore = true;
				// Cached cap records appear at once while IncomeRecordSecondTask loads page 1;
				// capPage is 2 afterwards, so the next scroll asks for page 2.
				displayedRecords.clear();
				displayedRecords.addAll(capRecords);
				recordAdapter.notifyDataSetChanged();
				new IncomeRecordSecondTask(this).execute(capPage++);
			}
			break;
		case R.id.income_more:
			if (currentTab != TAB_MORE) {
				memberIdLabel.setVisibility(View.GONE);
				nameLabel.setText("应用名称");
				morePage = 1;
				currentTabButton.setBackgroundResource(R.drawable.income_button);
				currentTabButton = button;
				currentTabButton.setBackgroundResource(R.drawable.income_button_pressed);
				currentTab = TAB_MORE;
				moreHasMore = true;
				displayedRecords.clear();
				displayedRecords.addAll(otherRecords);
				recordAdapter.notifyDataSetChanged();
				// This follows the same pattern as the cap tab: cached records appear at once, the
				// task loads page 1 and morePage becomes 2.
				new IncomeRecordThirdTask(this).execute(30006, morePage++);
			}
			break;
			
		default : 
			break;
		}
	}
	
}
