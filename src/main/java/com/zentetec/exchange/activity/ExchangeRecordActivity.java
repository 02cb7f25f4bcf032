/*
 * Lists exchange records received in the launching Intent and pages in more from the server,
 * either when the list comes to rest on its last row or when the footer is tapped. The first page
 * arrives with the Intent, so nextPage starts at 2, and each caller post-increments it before its
 * task runs. The loading and hasMore flags, the records list, the adapter and the footer are
 * package-visible so ScrollLoadTask and LoadMoreTask can update them. A task that gets an empty
 * page clears hasMore and removes the footer.
 */
package com.zentetec.exchange.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.zentetec.R;
import com.zentetec.exchange.adapter.ExchangeAdapterFactory;
import com.zentetec.personal.model.ExchangeRecord;
import com.zentetec.view.LoadingDialog;

import java.util.ArrayList;

public class ExchangeRecordActivity extends Activity implements
		OnScrollListener {

	private Button backButton;
	ListView recordList;

	private TextView emptyText;

	View footerView;

	ArrayList<ExchangeRecord> records = null;
	ArrayAdapter<ExchangeRecord> adapter = null;
	private Intent intent = null;

	int nextPage = 2;
	boolean hasMore = true;
	boolean loading = false;

	LoadingDialog loadingDialog = null;

	private Handler handler = new RecordActivityHandler(this);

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
		setContentView(R.layout.activity_exchange_record);

		intent = this.getIntent();
		records = (ArrayList<ExchangeRecord>) intent
				.getSerializableExtra("records");

		backButton = (Button) this.findViewById(R.id.exchange_back);
		recordList = (ListView) this.findViewById(R.id.exchange_list);
		emptyText = (TextView) this.findViewById(R.id.exchange_text);

		// The footer, adapter and scroll listener are attached only when the first page has
		// records; otherwise emptyText stays visible and no paging happens.
		if (records != null && !records.isEmpty()) {
			emptyText.setVisibility(View.INVISIBLE);
			adapter = ExchangeAdapterFactory.createExchangeRecordAdapter(this,
					records);

			footerView = View.inflate(ExchangeRecordActivity.this,
					R.layout.activity_morefooter, null);
			footerView.setOnClickListener(new LoadMoreClickListener(this));
			// The footer is added before setAdapter, which older Android versions require for
			// ListView footers.
			recordList.addFooterView(footerView);

			recordList.setAdapter(adapter);
			recordList.setOnScrollListener(this);
		}

		backButton.setOnClickListener(new FinishRecordClickListener(this));
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollState == OnScrollListener.SCROLL_STATE_IDLE) {
			// Runs only when the list is idle with its final row visible; getCount includes the
			// footer, so when the footer is present that row is the footer itself.
			if (view.getLastVisiblePosition() == (view.getCount() - 1)) {
				if (loading) {
					Toast.makeText(ExchangeRecordActivity.this, "吐血加载中...", Toast.LENGTH_SHORT).show();
				} else if (!hasMore) {
					Toast.makeText(ExchangeRecordActivity.this, "没有更多兑换记录", Toast.LENGTH_SHORT).show();
				} else {
					new ScrollLoadTask(this).execute(nextPage++);
				}
			}

		}

	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {

	}
}
