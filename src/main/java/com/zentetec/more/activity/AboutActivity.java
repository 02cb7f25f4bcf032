/*
 * Fills an about screen from a TaskBundle read from the launching Intent's "notice" extra: two
 * counts, a title and two lists. The bundle is held in the package-visible noticeInfo field, which
 * AboutQqAdapter and AboutGroupAdapter read on every getCount and getView, so it must be set
 * before the adapters are attached. The back button is wired to AboutBackListener, and resume and
 * pause are reported to JPush.
 */
package com.zentetec.more.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.zentetec.R;
import com.zentetec.personal.model.TaskBundle;

/**
 * Shows the counts, title and two lists taken from the TaskBundle passed as the "notice"
 * extra.
 */
public class AboutActivity extends Activity {

	private Button backButton;
	private TextView personNo;
	private TextView captainNo;

	private ListView qqList;
	private ListView groupList;
	private TextView notice;
	/**
	 * Package-visible so the list adapters can read it; stays null until onCreate loads the extra.
	 */
	TaskBundle noticeInfo = null;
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
		setContentView(R.layout.activity_about);
		backButton = (Button) findViewById(R.id.about_back);
		personNo = (TextView) findViewById(R.id.about_personno);
		captainNo = (TextView) findViewById(R.id.about_captainno);
		qqList = (ListView) findViewById(R.id.about_qqs);
		groupList = (ListView) findViewById(R.id.about_groups);
		notice = (TextView) findViewById(R.id.about_notice);
		// The extra is required: noticeInfo is dereferenced on the next line.
		noticeInfo = (TaskBundle) getIntent().getSerializableExtra("notice");
		personNo.setText(noticeInfo.getPersons() + "");
		captainNo.setText(noticeInfo.getCaptains() + "");
		backButton.setOnClickListener(new AboutBackListener(this));
		qqList.setAdapter(new AboutQqAdapter(this, this, R.layout.qq_item,
				noticeInfo.getQqs()));
		// The group list's rows come from getGroups(); getQqs() here only seeds the base adapter.
		groupList.setAdapter(new AboutGroupAdapter(this, this,
				R.layout.group_item, noticeInfo.getQqs()));
		notice.setText(noticeInfo.getTitle());
	}
}
