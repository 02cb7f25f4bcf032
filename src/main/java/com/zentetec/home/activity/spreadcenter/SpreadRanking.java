/*
 * Displays a ranking result passed in the intent as a list with a footer line, then sets the title
 * and column visibility from a flag extra. Coins mode hides the person column and day mode hides
 * coins. Week and month modes also hide coins and show the result's content text. Both the result
 * and the flag must be present, since each is dereferenced without a null check.
 */
package com.zentetec.home.activity.spreadcenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.zentetec.R;
import com.zentetec.home.model.RankItem;
import com.zentetec.home.model.RankResult;
import com.zentetec.more.ranking.RankingAdapterFactory;

import java.util.ArrayList;

/**
 * 排行榜
 * 
 * 
 */
public class SpreadRanking extends Activity {

	private Button backButton = null;
	private TextView contentText = null;
	private TextView titleText = null;
	private TextView coinsText = null;
	private TextView personText = null;
	private RankResult rankObj = null;
	private ListView rankList = null;
	private ArrayList<RankItem> items = new ArrayList<RankItem>();
	private ArrayAdapter<RankItem> adapter = null;
	private Intent intent = null;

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
		setContentView(R.layout.activity_ranking);
		intent = getIntent();
		rankObj = (RankResult) intent.getSerializableExtra("RankObj");
		// The adapter uses the result's own list, which replaces the field's initial empty one.
		items = rankObj.getItems();
		backButton = (Button) findViewById(R.id.ranking_back);
		contentText = (TextView) findViewById(R.id.ranking_content);
		titleText = (TextView) findViewById(R.id.ranking_title);
		coinsText = (TextView) findViewById(R.id.ranking_coins);
		personText = (TextView) findViewById(R.id.ranking_persion);
		rankList = (ListView) findViewById(R.id.ranking_list);
		adapter = RankingAdapterFactory.create(this, items);
		// footer
		View footerView = View.inflate(this, R.layout.activity_footer, null);
		TextView text = (TextView) footerView.findViewById(R.id.rank_footer);
		text.setText(rankObj.getFooter());
		// The footer is added before setAdapter because older Android versions require
		// addFooterView to come first.
		rankList.addFooterView(footerView);
		rankList.setAdapter(adapter);
		backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// Re-reads the same intent already stored in the field.
		intent = getIntent();
		final String flag = intent.getStringExtra("flag");
		// A flag matching none of the four values leaves the layout's default title and column
		// visibility.
		if (flag.equals("coins")) {// 赚钱
			titleText.setText("赚钱排行榜");
			personText.setVisibility(View.GONE);
		} else if (flag.equals("day")) {// 每日
			coinsText.setVisibility(View.GONE);
			titleText.setText("昨日推广排行榜");
		} else if (flag.equals("week")) {// 每周
			contentText.setVisibility(View.VISIBLE);
			coinsText.setVisibility(View.GONE);
			titleText.setText("周推广排行榜");
			contentText.setText(rankObj.getContent());
		} else if (flag.equals("month")) {// 每月
			contentText.setVisibility(View.VISIBLE);
			coinsText.setVisibility(View.GONE);
			titleText.setText("月推广排行榜");
			contentText.setText(rankObj.getContent());
		}
	}
}
