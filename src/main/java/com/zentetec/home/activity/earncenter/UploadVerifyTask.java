/*
 * Reports a finished download to the server after VerifiedDownloadRunnable has saved it.
 * onPreExecute shows AppState's loading indicator. The background step sends the app id and a hash
 * of the saved file. The reply is passed through ProtocolDecryptor and parsed as JSON.
 */
package com.zentetec.home.activity.earncenter;

import android.os.AsyncTask;

import com.zentetec.api.ProtocolClient;
import com.zentetec.home.model.AppInfo;
import com.zentetec.tools.AppState;
import com.zentetec.tools.PasswordCrypto;
import com.zentetec.tools.ProtocolDecryptor;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

class UploadVerifyTask extends AsyncTask<String, Void, String> {

	private final String basePath;
	private final String fileName;
	private final AppInfo app;
	final VerifiedDownloadRunnable owner;

	UploadVerifyTask(VerifiedDownloadRunnable runnable, String basePath,
			String fileName, AppInfo app) {
		this.owner = runnable;
		this.basePath = basePath;
		this.fileName = fileName;
		this.app = app;
	}

	@Override
	protected String doInBackground(String... params) {
		return this.sendUploadRequest(params);
	}

	@Override
	protected void onPostExecute(String result) {
		this.handleUploadResponse(result);
	}

	@Override
	protected void onPreExecute() {
		AppState.showLoading();
	}

	protected String sendUploadRequest(String... params) {
		// params[0] must hold a decimal integer, because Integer.valueOf throws
		// NumberFormatException otherwise. The hashed file is basePath plus the folder plus
		// fileName.
		return ProtocolClient.reportDownload(Integer.valueOf(params[0]),
				PasswordCrypto.hashFile(new File(this.basePath + "/51money/"
						+ this.fileName)));
	}

	protected void handleUploadResponse(String result) {
		String jsonResponse = ProtocolDecryptor.decrypt(result);
		try {
			JSONObject response = new JSONObject(jsonResponse);
			// An err of 0 removes the app from EarnMoneyCenter.appList and refreshes the adapter.
			// Any other value calls AppState.onReportFailed.
			if (response.getInt("err") != 0) {
				AppState.onReportFailed();
			} else {
				EarnMoneyCenter.appList.remove(app);
				EarnMoneyCenter.appAdapter.notifyDataSetChanged();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// The indicator is hidden after either outcome and also after a JSON parse failure, since
		// the catch does not return.
		AppState.hideLoading();
	}
}
