/*
 * Lottery screen built as a two-page ViewPager. Page one is a list of awards whose header shows
 * the current period, tickets, coins, a countdown and the user's numbers; there the user picks a
 * tens digit and a units digit through a shared popup and buys. Page two shows the previous draw
 * and its winners. Both pages are filled from the lottery and lastlottery extras of the launching
 * intent, showLotteryInfo and showLastLottery repaint them, and onRestart runs LotteryInfoTask on
 * each return to the screen.
 */
package com.zentetec.home.activity.gamecenter;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.zentetec.R;
import com.zentetec.home.model.LastLottery;
import com.zentetec.home.model.LotteryAward;
import com.zentetec.home.model.LotteryCenter;
import com.zentetec.home.model.LuckyWinner;
import com.zentetec.home.download.AwardAdapterFactory;
import com.zentetec.view.LoadingDialog;

import java.util.ArrayList;

public class LotteryActivity extends Activity implements View.OnClickListener {
	
	//第一页的页面
	private View firstPage;
	
	//第二页的页面
	private View secondPage;
	
	//第一页的头部（彩票基本信息页）
	private View headerView;
	
	//开奖奖品列表
	private ListView awardList;
	
	private TextView lastTitle;
	
	private LinearLayout luckyList;

	//开奖奖品列表适配器
	public static ArrayAdapter<LotteryAward> awardAdapter;
	
	private Button backButton;
	
	private ViewPager pager;
	/**
	 * Holds just the two page views inflated in onCreate; the pager adapter adds and removes these
	 * same objects and never inflates new ones.
	 */
	private ArrayList<View> pages;
	
	LastLottery lastLottery;
	
	//可容纳多页的根视图
	private ViewGroup rootView;
	
	private TextView lastSeg, lastBuy, lastLuckyNum, lastCoins, lastLuckyStar;
	
	/**
	 * Current period, read from the lottery extra; showLotteryInfo paints the header from whatever
	 * this field holds when it is called.
	 */
	LotteryCenter lottery = null;
	
	private TextView segText;
	
	/**
	 * Also the source of the ticket count that the buy button checks, by parsing this text back to
	 * an int.
	 */
	TextView ticketsText;
	
	private TextView coinsText;
	private TextView pageTwoLink;
	
	TextView myLotteryText;
	
	private Button decadeButton;
	private Button unitButton;
	/**
	 * Marks which of the two digit buttons opened numberPopup. It is set just before the popup is
	 * shown and is package-visible for the popup's number listener.
	 */
	Button selectedButton;
	private Button buyButton;

	//选择数字的浮动窗
	PopupWindow numberPopup;
	
	private View popupView;
	
	//浮动窗中的按钮
	private Button oneButton;
	private Button twoButton;
	private Button threeButton;
	private Button fourButton;
	private Button fiveButton;
	private Button sixButton;
	private Button sevenButton;
	private Button eightButton;
	private Button nineButton;
	private Button zeroButton;
	
	//剩余时间(倒计时相关)
	TextView hourText;
	TextView minText;
	TextView secText;
	
	LoadingDialog loadingDialog = null;
	
	LinearLayout timeLayout;
	LinearLayout waitLayout;
	
	Handler updateHandler = new LotteryActivityHandler(this);
	
	/**
	 * Receives message 0 from showLotteryInfo, which starts the countdown.
	 */
	Handler refreshHandler = new LotteryCountdownHandler(this);
	
	/**
	 * Backing list for awardAdapter, filled once from the lottery extra in initHeader.
	 */
	ArrayList<LotteryAward> awards = new ArrayList<LotteryAward>();
	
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
	protected void onRestart() {
		super.onRestart();
		// Each return from another activity reloads through a task given this activity; the first
		// start does not pass here.
		new LotteryInfoTask(this).execute();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
		loadingDialog = LoadingDialog.create(this);
		
		LayoutInflater inflater = getLayoutInflater();
		pages = new ArrayList<View>();
		// The root is inflated by hand with no parent, so its back button and pager can be looked
		// up before setContentView.
		rootView = (ViewGroup) inflater.inflate(R.layout.activity_lottery, null);
		backButton = (Button) rootView.findViewById(R.id.common_back);
		backButton.setOnClickListener(this);
		firstPage = inflater.inflate(R.layout.activity_lottery_one, null);
		secondPage = inflater.inflate(R.layout.activity_lottery_two, null);
		
		// Order sets the pager positions: 0 is the award list and 1 is the previous draw, which
		// the page-two link selects.
		pages.add(firstPage);
		pages.add(secondPage);
		
		pager = (ViewPager) rootView.findViewById(R.id.lotteryPages);
		
		this.setContentView(rootView);
		
		pager.setAdapter(new LotteryPagerAdapter());
		
		pager.setOnPageChangeListener(new LotteryPageListener());
		
		pager.setCurrentItem(0);

		// Must follow the page inflation above, since initHeader finds the award list in firstPage
		// and initLastLottery fills views in secondPage.
		initHeader();
		
		initLastLottery();

		initPopup();
	}
	
	/**
	 * Builds the page-one header, hooks its buttons to onClick and adds it to the award list
	 * before the adapter is set, then reads the lottery extra and paints it.
	 */
	private void initHeader() {
		//初始化页面一
		headerView = View.inflate(this, R.layout.activity_lottery_one_header, null);
		
		ticketsText = (TextView) headerView.findViewById(R.id.lottery_header_tickets);
		
		coinsText = (TextView) headerView.findViewById(R.id.lottery_header_coins);
		
		segText = (TextView) headerView.findViewById(R.id.lottery_header_seg);
		
		hourText = (TextView) headerView.findViewById(R.id.lottery_header_hour);
		minText = (TextView) headerView.findViewById(R.id.lottery_header_min);
		secText = (TextView) headerView.findViewById(R.id.lottery_header_sec);
		timeLayout = (LinearLayout) headerView.findViewById(R.id.lottery_header_time);
		waitLayout = (LinearLayout) headerView.findViewById(R.id.lottery_header_wait);
		
		myLotteryText = (TextView) headerView.findViewById(R.id.lottery_header_mylottery);
		
		decadeButton = (Button) headerView.findViewById(R.id.lottery_header_decade);
		unitButton = (Button) headerView.findViewById(R.id.lottery_header_unit);
		
		buyButton = (Button) headerView.findViewById(R.id.lottery_header_buy);
		
		pageTwoLink = (TextView) headerView.findViewById(R.id.lottery_header_topagetwo);
		
		decadeButton.setOnClickListener(this);
		unitButton.setOnClickListener(this);
		buyButton.setOnClickListener(this);
		
		pageTwoLink.setOnClickListener(this);
		
		//初始化奖品列表
		awardList = (ListView) firstPage.findViewById(R.id.lotter_award_list);
		
		// Added before setAdapter below, which older ListView versions require for header views.
		awardList.addHeaderView(headerView);
		
		//初始化彩票基本信息
		lottery = (LotteryCenter) this.getIntent().getSerializableExtra("lottery");
		
		// The launching intent must carry a lottery extra; getSerializableExtra returns null
		// without it, and this call would then throw.
		awards.addAll(lottery.getAwards());
		
		showLotteryInfo();
		
		awardAdapter = AwardAdapterFactory.createAdapter(this, awards);

		awardList.setAdapter(awardAdapter);
		
	}
	
	/**
	 * Fills the header from lottery. Exactly one of timeLayout and waitLayout is shown: with time
	 * remaining the countdown shows and starts, at 0 or below only the wait view stays. A pending
	 * tick from an earlier call is dropped first, so a refresh keeps one countdown chain.
	 */
	final void showLotteryInfo() {
		
		this.segText.setText(lottery.getPeriod());
		
		this.refreshHandler.removeMessages(0);
		
		if (this.lottery.getRemainingSeconds() > 0) {
			
			this.refreshHandler.sendEmptyMessage(0);
			this.timeLayout.setVisibility(View.VISIBLE);
			this.waitLayout.setVisibility(View.GONE);
			
		}else {
			this.timeLayout.setVisibility(View.GONE);
			this.waitLayout.setVisibility(View.VISIBLE);
		}
		
		// Written as bare digits because onClick parses this text back with Integer.valueOf before
		// a purchase.
		this.ticketsText.setText(lottery.getTickets()+"");
		
		this.coinsText.setText(lottery.getCoins()+"金币");
		
		// Formats the user's numbers: the first prints as is and later ones below 10 get a leading
		// zero, so {12, 7, 23} shows 12 , 07 , 23. An empty array shows the no-bet text.
		if (this.lottery.getMyNumbers().length > 0) {
			this.myLotteryText.setText(this.lottery.getMyNumbers()[0]+"");
			
			for (int i=1;i<this.lottery.getMyNumbers().length;i++) {
				if (this.lottery.getMyNumbers()[i] < 10) {
					this.myLotteryText.append(" , "+"0"+this.lottery.getMyNumbers()[i]);
				}else {
					this.myLotteryText.append(" , "+this.lottery.getMyNumbers()[i]);
				}
			}
			
		}else {
			this.myLotteryText.setText("本期未下注");
		}
		
	}
	
	/**
	 * Finds the page-two views, reads the lastlottery extra, which must be present, and paints it.
	 */
	private void initLastLottery() {
		//初始化页面二的“往期开奖”视图
		lastSeg = (TextView) secondPage.findViewById(R.id.lastlottery_seg);
		lastBuy = (TextView) secondPage.findViewById(R.id.lastlottery_buy);
		lastLuckyNum = (TextView) secondPage.findViewById(R.id.lastlottery_luckynum);
		lastCoins = (TextView) secondPage.findViewById(R.id.lastlottery_coins);
		lastLuckyStar = (TextView) secondPage.findViewById(R.id.lastlottery_isluckystar);
		lastTitle = (TextView) secondPage.findViewById(R.id.lastlottery_title);
		luckyList = (LinearLayout) secondPage.findViewById(R.id.lastlottery_luckylist);
		
		lastLottery = (LastLottery) this.getIntent().getSerializableExtra("lastlottery");
		
		showLastLottery();
		
	}
	
	/**
	 * Repaints page two from lastLottery and can be called again, since the winner rows are
	 * cleared before they are rebuilt.
	 */
	final void showLastLottery() {
		
		lastSeg.setText(lastLottery.getPeriod());
		
		// Same format as the header numbers: bought {45, 3} shows 45 , 03.
		if (lastLottery.getBoughtNumbers().length > 0) {

			lastBuy.setText(lastLottery.getBoughtNumbers()[0]+"");
			
			for (int i=1;i<lastLottery.getBoughtNumbers().length;i++) {
				if (lastLottery.getBoughtNumbers()[i] < 10) {
					lastBuy.append(" , "+"0"+lastLottery.getBoughtNumbers()[i]);
				}else {
					lastBuy.append(" , "+lastLottery.getBoughtNumbers()[i]);
				}
			}
			
		}else {
			
			lastBuy.setText("本期未下注");
			
		}
		
		// Padded to two digits: 3 shows as 03, and 27 stays 27.
		if (lastLottery.getLuckyNumber() < 10) {
			lastLuckyNum.setText("0"+lastLottery.getLuckyNumber());
		}else {
			lastLuckyNum.setText(lastLottery.getLuckyNumber()+"");
		}
		
		lastCoins.setText(lastLottery.getCoins()+"金币");
		
		if (lastLottery.isWinner()) {
			lastLuckyStar.setText("已中奖");
		}else {
			lastLuckyStar.setText("未中奖");
		}
		
		lastTitle.setText("中奖者名单(共有"+this.lastLottery.getWinners().size()+"人中奖)");
		
		// Cleared first, so a repeat call replaces the winner rows instead of appending a second
		// set.
		luckyList.removeAllViews();
		
		for (LuckyWinner lucky : lastLottery.getWinners()) {
			
			// One inflated row per winner, with id, name and number; the title above already gives
			// the count.
			View itemView = View.inflate(this, R.layout.lastlucky_item,null);
			((TextView) itemView.findViewById(R.id.luckylist_item_id)).setText(lucky.getId());
			((TextView) itemView.findViewById(R.id.luckylist_item_name)).setText(lucky.getName());
			((TextView) itemView.findViewById(R.id.luckylist_item_num)).setText(lucky.getNumber()+"");
			
			this.luckyList.addView(itemView);
			
		}
		
	}
	
	/**
	 * Builds the digit popup once; both digit buttons reuse it and anchor it below whichever one
	 * was tapped.
	 */
	private void initPopup() {
		
		popupView = View.inflate(this, R.layout.activity_popup_number, null);
		
		bindPopupButton(oneButton, R.id.popup_one);
		bindPopupButton(twoButton, R.id.popup_two);
		bindPopupButton(threeButton, R.id.popup_three);
		bindPopupButton(fourButton, R.id.popup_four);
		bindPopupButton(fiveButton, R.id.popup_five);
		bindPopupButton(sixButton, R.id.popup_six);
		bindPopupButton(sevenButton, R.id.popup_seven);
		bindPopupButton(eightButton, R.id.popup_eight);
		bindPopupButton(nineButton, R.id.popup_nine);
		bindPopupButton(zeroButton, R.id.popup_zero);
		
		// Built non-focusable and then made focusable below; the empty background drawable
		// together with outside touchability lets a tap outside close it.
		numberPopup = new PopupWindow(popupView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,false);
		
		numberPopup.setBackgroundDrawable(new BitmapDrawable());
		
		numberPopup.setOutsideTouchable(true);

		numberPopup.setFocusable(true);
		
	}
	
	/**
	 * Finds the button with the given id inside popupView and gives it a
	 * LotteryNumberClickListener bound to this activity.
	 */
	private void bindPopupButton(Button button, int id) {

		button = (Button) popupView.findViewById(id);
		button.setOnClickListener(new LotteryNumberClickListener(this));
		
	}
	
	/**
	 * Serves the two pre-built pages from pages: instantiateItem adds the stored view to the pager
	 * and returns that view as the key, so isViewFromObject is a plain identity check and
	 * destroyItem removes that same view.
	 */
	class LotteryPagerAdapter extends PagerAdapter{

		
		@Override  
        public int getCount() {  
            return pages.size();  
        }  
  
        @Override  
        public boolean isViewFromObject(View arg0, Object arg1) {  
            return arg0==arg1;  
        }  
  
        @Override  
        public int getItemPosition(Object object) {  
             return super.getItemPosition(object); 
        }  
  
        @Override  
        public void destroyItem(View container, int position, Object object) {  
        	((ViewPager)container).removeView(pages.get(position));
        }  
  
        @Override  
        public Object instantiateItem(View container, int position) {  
        	((ViewPager)container).addView(pages.get(position));
        	return pages.get(position);  
        }  

		@Override  
        public void restoreState(Parcelable arg0, ClassLoader arg1) {  
              
        }  
  
        @Override  
        public Parcelable saveState() {  
            // No pager state is saved, so restoreState has nothing to read.
            return null;  
        }  
  
        @Override  
        public void startUpdate(View arg0) {  
              
        }  
  
        @Override  
        public void finishUpdate(View arg0) {  
              
        }  
		
	}

	class LotteryPageListener implements ViewPager.OnPageChangeListener{

		@Override
		public void onPageScrollStateChanged(int arg0) {
			
		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {
			
		}

		@Override
		public void onPageSelected(int arg0) {

			
			
		}
		
	}

	/**
	 * One click handler for the digit buttons, the buy button, the page-two link and the back
	 * button; the popup's digit buttons have their own listener.
	 */
	@Override
	public void onClick(View v) {
		
		switch(v.getId()) {
		
		case R.id.lottery_header_decade:
			// Recorded before the popup opens, marking the tens button as the target of the pick.
			this.selectedButton = decadeButton;
			this.numberPopup.showAsDropDown(decadeButton);
			break;
		case R.id.lottery_header_unit:
			this.selectedButton = unitButton;
			this.numberPopup.showAsDropDown(unitButton);
			break;
		case R.id.lottery_header_buy:
			
			// Buys only when the header shows at least one ticket. The two digit labels are joined
			// and parsed, so tens 0 and units 7 give 07, which parses to 7, and that int goes to
			// LotteryBuyTask.
			if (Integer.valueOf(ticketsText.getText().toString()) > 0) {
				
				new LotteryBuyTask(this).execute(
						Integer.parseInt(new StringBuilder(decadeButton.getText().toString()).append(this.unitButton.getText().toString()).toString()));
				
			}else {
				Toast.makeText(this, "快快去体验,获取中奖机会", Toast.LENGTH_LONG).show();
			}
			
			break;
		case R.id.lottery_header_topagetwo:
			pager.setCurrentItem(1);
			break;
		case R.id.common_back:
			finish();
			break;
		}
		
	}
	
}
