/*
 * Shows a full-screen, swipeable guide made of five page layouts in a ViewPager, plus a start
 * button taken from the guide layout whose clicks go to GuideFinishListener. onCreate builds all
 * page views once and keeps them in pageViews. GuidePagerAdapter then attaches and detaches those
 * same views as the pager asks for positions. Push-SDK hooks are called on every resume and pause.
 */
package com.zentetec;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import java.util.ArrayList;

public class GuideActivity extends Activity
{
	private ViewPager viewPager;	//引导页viewPager
	private ViewGroup rootView;		//引导页rootView
	private Button startButton;		//引导页Button
	/**
	 * The five page views, built once in onCreate; the adapter indexes this list by pager
	 * position, so list order is page order.
	 */
	private ArrayList<View> pageViews;	//引导页Views'ArrayList
	
	@Override
	protected void onResume()
	{
		cn.jpush.android.api.JPushInterface.onResume(this);
		super.onResume();
	}

	@Override
	protected void onPause()
	{
		cn.jpush.android.api.JPushInterface.onPause(this);
		super.onPause();
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{

		// Window features must be requested before content is set, so this runs ahead of
		// setContentView below.
		hideTitleAndFullscreen();
		super.onCreate(savedInstanceState);
		LayoutInflater inflater = getLayoutInflater();
		pageViews = new ArrayList<View>();
		// Inflated with no parent so that instantiateItem can later attach each one to the pager.
		pageViews.add(inflater.inflate(R.layout.activity_start_pic_one, null));
		pageViews.add(inflater.inflate(R.layout.activity_start_pic_two, null));
		pageViews.add(inflater.inflate(R.layout.activity_start_pic_three, null));
		pageViews.add(inflater.inflate(R.layout.activity_start_pic_four, null));
		pageViews.add(inflater.inflate(R.layout.activity_start_pic_five, null));
		rootView = (ViewGroup) inflater.inflate(R.layout.activity_guide, null);
		viewPager = (ViewPager) rootView.findViewById(R.id.guidePages);
		startButton = (Button) rootView.findViewById(R.id.immediately_start);
		startButton.setOnClickListener(new GuideFinishListener(this));
		setContentView(rootView);
		// The adapter is set only after every page view exists, because getCount reads
		// pageViews.size() right away.
		viewPager.setAdapter(new GuidePagerAdapter());
		viewPager.setOnPageChangeListener(new GuidePageChangeListener());
		viewPager.setCurrentItem(0);
	}

	/**
	 * Hide title and turn to fullscreen mode
	 */
	public void hideTitleAndFullscreen() {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
	}

	/**
	 * 引导页Adapter
	 *
	 */
	class GuidePagerAdapter extends PagerAdapter
	{
		@Override
		public int getCount()
		{
			return pageViews.size();
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1)
		{
			// instantiateItem returns the page view itself as the key, so identity comparison is
			// enough to match a key to its view.
			return arg0 == arg1;
		}

		@Override
		public int getItemPosition(Object object)
		{
			return super.getItemPosition(object);
		}

		/**
		 * Detaches the page at position from the pager but keeps it in pageViews, so the same view
		 * can be re-added when the user swipes back.
		 */
		@Override
		public void destroyItem(View view, int position, Object arg2)
		{
			((ViewPager) view).removeView(pageViews.get(position));

		}

		/**
		 * Adds the prebuilt view for position to the pager container and returns that view as the
		 * page key.
		 */
		@Override
		public Object instantiateItem(View view, int position)
		{
			((ViewPager) view).addView(pageViews.get(position));
			return pageViews.get(position);
		}

		@Override
		public void restoreState(Parcelable arg0, ClassLoader arg1)
		{

		}

		@Override
		public Parcelable saveState()
		{
			// No adapter state is saved, and restoreState ignores what it gets, so pages are
			// always rebuilt from pageViews.
			return null;
		}

		@Override
		public void startUpdate(View view)
		{

		}

		@Override
		public void finishUpdate(View view)
		{

		}
	}

	/**
	 * viewPager滑动事件监听
	 *
	 */
	class GuidePageChangeListener implements ViewPager.OnPageChangeListener
	{

		@Override
		public void onPageScrollStateChanged(int arg0)
		{

		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2)
		{

		}

		@Override
		public void onPageSelected(int arg0)
		{ 

		}

	}
 
}
