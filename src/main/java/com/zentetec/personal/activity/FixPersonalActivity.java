/*
 * Edits the current user's nickname, QQ, phone number and Alipay account. Each value sits in a
 * label filled from AppState.currentUser, and tapping a label reveals and focuses a matching edit
 * field. The editor action copies trimmed non-empty text back into the label, clears the field and
 * hides it again. The commit button gathers the four values, preferring a still-visible edit field
 * over its label, and passes them in that order to SavePersonalInfoTask. onResume and onPause
 * forward lifecycle events to the JPush SDK.
 */
package com.zentetec.personal.activity;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;

import cn.jpush.android.api.JPushInterface;

import com.zentetec.R;
import com.zentetec.personal.model.UserInfo;
import com.zentetec.tools.AppState;
import com.zentetec.view.LoadingDialog;

/**
 * 编辑个人信息
 * 
 */
public class FixPersonalActivity extends Activity implements OnClickListener, OnEditorActionListener {

	private Button backButton;
	private Button commitButton;
	private TextView nameView;
	private TextView qqView;
	private TextView mobileView;
	private TextView zhifubaoView;
	private EditText nameEdit;
	private EditText qqEdit;
	private EditText mobileEdit;
	private EditText zhifubaoEdit;
	private InputMethodManager inputManager;
	
	//loading
	LoadingDialog loadingDialog = null;
	//获取个人信息
	Handler handler = new FixPersonalHandler(this);
	AsyncTask<String, Integer, UserInfo> userTask = new FetchPersonalInfoTask(this);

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
		setContentView(R.layout.activity_fix);
		inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		//初始化按钮,text 和  EditText
		backButton = (Button) findViewById(R.id.fix_back);
		commitButton = (Button) findViewById(R.id.fix_commit);
		//个人信息里的文本标签
		nameView = (TextView) findViewById(R.id.fix_text_name);
		qqView = (TextView) findViewById(R.id.fix_text_qq);
		mobileView = (TextView) findViewById(R.id.fix_text_mobile);
		zhifubaoView = (TextView) findViewById(R.id.fix_text_zhifubao);
		//可编辑EditText
		nameEdit = (EditText) findViewById(R.id.fix_edit_name);
		qqEdit = (EditText) findViewById(R.id.fix_edit_qq);
		mobileEdit = (EditText) findViewById(R.id.fix_edit_mobile);
		zhifubaoEdit = (EditText) findViewById(R.id.fix_edit_zhifubao);
		
		// With no logged-in user the labels keep the text from the layout, and that text is what
		// commit sends unless a field is edited.
		if (AppState.currentUser != null) {
			nameView.setText(AppState.currentUser.getNickname());
			qqView.setText(AppState.currentUser.getQq());
			mobileView.setText(AppState.currentUser.getPhoneNumber());
			zhifubaoView.setText(AppState.currentUser.getAlipayAccount());
		}

		backButton.setOnClickListener(this);
		commitButton.setOnClickListener(this);
		nameView.setOnClickListener(this);
		qqView.setOnClickListener(this);
		mobileView.setOnClickListener(this);
		zhifubaoView.setOnClickListener(this);
		nameEdit.setOnEditorActionListener(this);
		qqEdit.setOnEditorActionListener(this);
		mobileEdit.setOnEditorActionListener(this);
		zhifubaoEdit.setOnEditorActionListener(this);
		
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.fix_back:
			finish();
			break;
			
		case R.id.fix_commit:
			// Label text is the baseline, and it already holds any value confirmed through the
			// editor action.
			String nickname = nameView.getText().toString();
			String qq = qqView.getText().toString();
			String phoneNumber = mobileView.getText().toString();
			String alipayAccount = zhifubaoView.getText().toString();
			// A field that is still visible means its text was typed but not confirmed, so it
			// overrides the label: typing "Tom" into the open name field and pressing commit sends
			// "Tom". A visible but empty field sends an empty string.
			if (nameEdit.getVisibility() == View.VISIBLE) {
				nickname = nameEdit.getText().toString().trim();
			}
			if (qqEdit.getVisibility() == View.VISIBLE) {
				qq = qqEdit.getText().toString().trim();
			}
			if (mobileEdit.getVisibility() == View.VISIBLE) {
				phoneNumber = mobileEdit.getText().toString().trim();
			}
			if (zhifubaoEdit.getVisibility() == View.VISIBLE) {
				alipayAccount = zhifubaoEdit.getText().toString().trim();
			}
			// The order nickname, qq, phoneNumber, alipayAccount is the order in which the task
			// receives its params array.
			new SavePersonalInfoTask(this).execute(nickname, qq, phoneNumber, alipayAccount);
			break;
			
		case R.id.fix_text_name:
			// The keyboard is not toggled explicitly here; the field is only shown and focused.
			nameEdit.setVisibility(View.VISIBLE);
			nameEdit.requestFocus();
			break;
			
		case R.id.fix_text_qq:
			qqEdit.setVisibility(View.VISIBLE);
			qqEdit.requestFocus();
			break;
			
		case R.id.fix_text_mobile:
			mobileEdit.setVisibility(View.VISIBLE);
			mobileEdit.requestFocus();
			break;
			
		case R.id.fix_text_zhifubao:
			zhifubaoEdit.setVisibility(View.VISIBLE);
			zhifubaoEdit.requestFocus();
			break;
			
		default : 
			break;
		}
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		
		switch (v.getId()) {
		
		case R.id.fix_edit_name:
			// Blank input leaves the label unchanged but still hides the field, so confirming an
			// empty field keeps the old value.
			if (nameEdit.getText().toString().trim().length() > 0) {
				nameView.setText(nameEdit.getText().toString().trim());
				// Clearing the field means that reopening it starts empty rather than with the
				// previous entry.
				nameEdit.setText("");
			}
			nameEdit.setVisibility(View.GONE);
			break;
			
		case R.id.fix_edit_qq:
			if (qqEdit.getText().toString().trim().length() > 0) {
				qqView.setText(qqEdit.getText().toString().trim());
				qqEdit.setText("");
			}
			qqEdit.setVisibility(View.GONE);
			break;
			
		case R.id.fix_edit_mobile:
			if (mobileEdit.getText().toString().trim().length() > 0) {
				mobileView.setText(mobileEdit.getText().toString().trim());
				mobileEdit.setText("");
			}
			mobileEdit.setVisibility(View.GONE);
			break;
			
		case R.id.fix_edit_zhifubao:
			if (zhifubaoEdit.getText().toString().trim().length() > 0) {
				zhifubaoView.setText(zhifubaoEdit.getText().toString().trim());
				zhifubaoEdit.setText("");
			}
			zhifubaoEdit.setVisibility(View.GONE);
			break;

		default:
			break;
		}
		
		// Returning false keeps the event unconsumed, so default editor-action handling still runs
		// after the label update.
		return false;
	}

}
