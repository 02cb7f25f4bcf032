/*
 * Shows a first-level list passed in the intent and asks for another page when scrolling stops on
 * the last row. This class only reads the loading, hasMore and page fields and never changes them.
 * Without outside updates, every request therefore asks for page 2, which is passed to a
 * FirstLevelPageTask given this activity.
 */
package com.zentetec.home.activity.spreadcenter;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.zentetec.R;
import com.zentetec.home.download.ListAdapters;
import com.zentetec.home.model.FirstLevel;

import java.util.ArrayList;

/**
 * 第一级别列表
 * 
 * 
 */
public class SpreadFirstLevel extends Activity implements AbsListView.OnScrollListener {

	private ListView listView = null;
	private Button backButton = null;
	ArrayAdapter<FirstLevel> adapter = null;
	ArrayList<FirstLevel> firstLevels = new ArrayList<FirstLevel>();

	boolean isAndroid = true;
	boolean loading = false;
	boolean hasMore = true;
	/**
	 * Page number sent with each scroll request; nothing in this class advances it.
	 */
	int page = 2;

	protected void onResume() {
		JPushInterface.onResume(this);
		super.onResume();
	}

	protected void onPause() {
		JPushInterface.onPause(this);
		super.onPause();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_spread_firstlevel);
		backButton = (Button) findViewById(R.id.common_back);
		listView = (ListView) findViewById(R.id.firstlevel_list);
		// Replaces the field's initial empty list, so the adapter is bound to the intent's list; a
		// missing extra leaves it null.
		firstLevels = (ArrayList<FirstLevel>) getIntent().getSerializableExtra(
				"firstlevels");
		// Defaults to false when the extra is absent, unlike the field's initial true.
		isAndroid = getIntent().getBooleanExtra("android", false);
		adapter = ListAdapters.createFirstLevelAdapter(this, firstLevels);
		listView.setAdapter(adapter);
		listView.setOnScrollListener(this);
		backButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {

	}

	/**
	 * Runs only when scrolling settles with the last row visible. For example, in a 20-row list
	 * the last visible position must be 19, which is getCount minus 1.
	 */
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// 底部
		if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
				&& view.getLastVisiblePosition() == view.getCount() - 1) {
			if (hasMore) {
				// While a load is flagged as running, a toast is shown instead of starting a
				// second task.
				if (loading) {
					Toast.makeText(this, "正在吐血加载中...", Toast.LENGTH_SHORT).show();
				} else {
					new FirstLevelPageTask(this).execute(page);

				}
			} else {
				Toast.makeText(this, "没有更多信息", Toast.LENGTH_SHORT).show();
			}
		}
	}

}
