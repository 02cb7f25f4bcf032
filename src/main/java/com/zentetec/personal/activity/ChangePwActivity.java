/*
 * Changes the user's password. Tapping one of the three labels reveals its password field, focuses
 * it and toggles the soft keyboard. The commit button trims the three fields and checks them in a
 * fixed order. Only when every check passes does it run each password through
 * PasswordCrypto.encrypt and hand the old one, then the new one, to ChangePwTask. onResume and
 * onPause forward the lifecycle to the JPush SDK before calling super.
 */
package com.zentetec.personal.activity;

import android.app.Activity;
import android.content.Context;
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
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.zentetec.R;
import com.zentetec.tools.PasswordCrypto;
import com.zentetec.view.LoadingDialog;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 修改密码  Activity
 * 
 */
public class ChangePwActivity extends Activity implements OnClickListener, OnEditorActionListener {

	private Button backButton;
	private Button commitButton;
	private TextView oldPwLabel;
	private TextView newPwLabel;
	private TextView confirmPwLabel;
	private EditText oldPwEdit;
	private EditText newPwEdit;
	private EditText confirmPwEdit;
	private InputMethodManager inputManager;

	LoadingDialog loadingDialog = null;
	Handler handler = new ChangePwHandler(this);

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
		inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		setContentView(R.layout.activity_changepw);
		backButton = (Button) findViewById(R.id.change_back);
		commitButton = (Button) findViewById(R.id.change_commit);
		oldPwLabel = (TextView) findViewById(R.id.change_text_opw);
		newPwLabel = (TextView) findViewById(R.id.change_text_npw);
		confirmPwLabel = (TextView) findViewById(R.id.change_text_affirm);
		oldPwEdit = (EditText) findViewById(R.id.change_edit_opw);
		newPwEdit = (EditText) findViewById(R.id.change_edit_npw);
		confirmPwEdit = (EditText) findViewById(R.id.change_edit_affirm);

		backButton.setOnClickListener(this);
		commitButton.setOnClickListener(this);
		oldPwLabel.setOnClickListener(this);
		newPwLabel.setOnClickListener(this);
		confirmPwLabel.setOnClickListener(this);
		oldPwEdit.setOnEditorActionListener(this);
		newPwEdit.setOnEditorActionListener(this);
		confirmPwEdit.setOnEditorActionListener(this);
		
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.change_back:
			finish();
			break;
		case R.id.change_commit:
			// Trimming means leading and trailing spaces are never part of a password: " ab1 " and
			// "ab1" are treated alike, including in the confirm comparison.
			String oldPw = oldPwEdit.getText().toString().trim();
			String newPw = newPwEdit.getText().toString().trim();
			String confirmPw = confirmPwEdit.getText().toString().trim();
			// Matches any character in the CJK Unified Ideographs range, and find() below succeeds
			// if one appears anywhere, so "abc中1" is rejected while "abc1" passes.
			Pattern p = Pattern.compile("[\u4e00-\u9fa5]+"); 
			Matcher m = p.matcher(newPw);
			// The checks run in this order and only the first failure is toasted; an empty confirm
			// field is caught by the mismatch check once the new password is non-empty.
			if (oldPw.length() == 0) {
				Toast.makeText(this, "请输入旧密码", Toast.LENGTH_SHORT).show();
			} else if (newPw.length() == 0) {
				Toast.makeText(this, "请输入新密码", Toast.LENGTH_SHORT).show();
			} else if (m.find()) {
				Toast.makeText(this, "不能包含汉字", Toast.LENGTH_SHORT).show();
			} else if (!newPw.equals(confirmPw)) {
				Toast.makeText(this, "新密码,两次输入不一致", Toast.LENGTH_SHORT).show();
			} else {
				// Only the encrypted strings leave this method, and the task receives the old
				// value first and the new one second.
				oldPw = PasswordCrypto.encrypt(oldPw);
				newPw = PasswordCrypto.encrypt(newPw);
				new ChangePwTask(this).execute(oldPw,newPw);
			}
			
			break;
			
		case R.id.change_text_opw:
			// The field is made visible before requestFocus, since a view that is not visible
			// cannot take focus.
			oldPwEdit.setVisibility(View.VISIBLE);
			oldPwEdit.requestFocus();
			// toggleSoftInput flips the keyboard state rather than forcing it open, with
			// SHOW_IMPLICIT as the show flag and HIDE_NOT_ALWAYS as the hide flag.
			inputManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_NOT_ALWAYS);
			break;
			
		case R.id.change_text_npw:
			newPwEdit.setVisibility(View.VISIBLE);
			newPwEdit.requestFocus();
			inputManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_NOT_ALWAYS);
			break;
			
		case R.id.change_text_affirm:
			confirmPwEdit.setVisibility(View.VISIBLE);
			confirmPwEdit.requestFocus();
			inputManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_NOT_ALWAYS);
			break;
			
		default : 
			break;
		}
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		switch (v.getId()) {
		
		default:
			break;
		}
		// Returning false leaves the editor action unconsumed, so the framework's default handling
		// of the key still runs.
		return false;
	}

}
