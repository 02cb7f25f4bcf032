/*
 * Shows a promotion summary passed in the intent as four counts and a record list. The today and
 * total buttons swap the contents of one shared records list in place and notify the adapter. The
 * mode and selectedButton fields track which of the two is current. Clicking the total layout
 * starts a SpreadTotalTask given this activity.
 */
package com.zentetec.home.activity.spreadcenter;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.zentetec.R;
import com.zentetec.home.download.ListAdapters;
import com.zentetec.home.model.PromoSummary;
import com.zentetec.home.model.QueryRecord;
import com.zentetec.view.LoadingDialog;

import java.util.ArrayList;

/**
 * 查询记录
 * 
 * 
 */
public class SpreadQuery extends Activity implements View.OnClickListener {

	private Button backButton = null;
	// 总体对象
	private PromoSummary query = null;
	/**
	 * Read from the intent, defaulting to false, but not used by this class's own code.
	 */
	boolean isAndroid = true;
	private Button todayButton = null;
	private Button totalButton = null;
	private TextView visibleTodayText = null;
	private TextView visibleTotalText = null;
	private TextView todayText = null;
	private TextView totalText = null;
	private LinearLayout todayLayout = null;
	private LinearLayout totalLayout = null;
	private Button selectedButton = null;
	private ListView queryList = null;
	/**
	 * Compared in onClick. The mode starts at MODE_TODAY to match the today records loaded in
	 * onCreate.
	 */
	private final int MODE_TODAY = 0;
	private final int MODE_TOTAL = 1;
	private int mode = MODE_TODAY;
	/**
	 * The one list the adapter holds. It is cleared and refilled rather than replaced, so the
	 * adapter keeps seeing the current rows.
	 */
	private ArrayList<QueryRecord> records = new ArrayList<QueryRecord>();
	private ArrayAdapter<QueryRecord> adapter = null;

	protected void onResume() {
		JPushInterface.onResume(this);
		super.onResume();
	}

	protected void onPause() {
		JPushInterface.onPause(this);
		super.onPause();
	}

	LoadingDialog loadingDialog = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_spread_query);
		loadingDialog = LoadingDialog.create(this);
		backButton = (Button) findViewById(R.id.common_back);
		totalLayout = (LinearLayout) findViewById(R.id.spread_total_layout);
		totalLayout.setOnClickListener(this);
		visibleTotalText = (TextView) findViewById(R.id.spread_visible_total);
		visibleTodayText = (TextView) findViewById(R.id.spread_visible_today);
		totalText = (TextView) findViewById(R.id.spread_total);
		todayText = (TextView) findViewById(R.id.spread_today);
		todayButton = (Button) findViewById(R.id.spread_today_query);
		totalButton = (Button) findViewById(R.id.spread_total_query);
		todayButton.setOnClickListener(this);
		totalButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
		// Starts as the today button to match the initial mode; only clicks change the button
		// backgrounds.
		selectedButton = todayButton;
		// Precondition: the intent must carry a PromoSummary under query, since the following
		// lines dereference it without a check.
		query = (PromoSummary) getIntent().getSerializableExtra("query");
		isAndroid = getIntent().getBooleanExtra("android", false);
		System.out.println(query.toString());
		// Appending an empty string turns each count into text, so the String overload of setText
		// is called rather than the resource-id one.
		visibleTotalText.setText(query.getVisibleTotal() + "");
		visibleTodayText.setText(query.getVisibleToday() + "");
		totalText.setText(query.getTotal() + "");
		todayText.setText(query.getToday() + "");
		records.addAll(query.getTodayRecords());
		queryList = (ListView) findViewById(R.id.spread_query_list);
		adapter = ListAdapters.createQueryAdapter(this, records);
		queryList.setAdapter(adapter);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.common_back:
			finish();
			break;
		case R.id.spread_total_layout:
			new SpreadTotalTask(this).execute(1);
			break;
		case R.id.spread_today_query:// 今日查询
			// Switches only when coming from total, so tapping the already selected button does
			// nothing.
			if (mode == MODE_TOTAL) {
				selectedButton
						.setBackgroundResource(R.drawable.income_button);
				selectedButton = todayButton;
				todayButton
						.setBackgroundResource(R.drawable.income_button_pressed);
				mode = MODE_TODAY;
				records.clear();
				records.addAll(query.getTodayRecords());
				// The list view redraws with the new rows only after this notification.
				adapter.notifyDataSetChanged();
			}
			break;
		case R.id.spread_total_query:// 累计查询
			if (mode == MODE_TODAY) {
				selectedButton
						.setBackgroundResource(R.drawable.income_button);
				selectedButton = totalButton;
				totalButton
						.setBackgroundResource(R.drawable.income_button_pressed);
				mode = MODE_TOTAL;
				records.clear();
				records.addAll(query.getTotalRecords());
				adapter.notifyDataSetChanged();
			}
			break;
		}
	}

	/**
	 * Although declared last, it is initialized at construction, before onCreate runs.
	 */
	Handler handler = new SpreadQueryHandler(this);
}
