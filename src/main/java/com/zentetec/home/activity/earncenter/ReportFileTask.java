/*
 * Reports a finished download to the server and updates the earn center list from the reply.
 * onPreExecute shows the shared loading view. doInBackground sends the task id from execute's
 * first argument together with a hash of the file. onPostExecute decrypts the reply, acts on its
 * err code, and always hides the loading view.
 */
package com.zentetec.home.activity.earncenter;

import android.os.AsyncTask;
import android.widget.Toast;

import com.zentetec.api.ProtocolClient;
import com.zentetec.home.model.AppInfo;
import com.zentetec.tools.AppState;
import com.zentetec.tools.PasswordCrypto;
import com.zentetec.tools.ProtocolDecryptor;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

class ReportFileTask extends AsyncTask<String, Void, String> {

	final IntroduceActivity activity;
	private final File file;
	private final AppInfo app;

	ReportFileTask(IntroduceActivity activity, File file, AppInfo app) {
		this.activity = activity;
		this.file = file;
		this.app = app;
	}

	@Override
	protected String doInBackground(String... params) {
		return this.sendReportRequest(params);
	}

	@Override
	protected void onPostExecute(String result) {
		this.handleReportResponse(result);
	}

	@Override
	protected void onPreExecute() {
		AppState.showLoading();
	}

	protected String sendReportRequest(String... params) {
		// params[0] must be a decimal string, because Integer.valueOf throws NumberFormatException
		// on anything else, and that would happen on the background thread.
		return ProtocolClient.reportDownload(Integer.valueOf(params[0]),
				PasswordCrypto.hashFile(this.file));
	}

	protected void handleReportResponse(String result) {
		String jsonResponse = ProtocolDecryptor.decrypt(result);
		try {
			JSONObject response = new JSONObject(jsonResponse);
			// Any non-zero err counts as a rejection: the failure hook runs and the local file is
			// deleted.
			if (response.getInt("err") != 0) {
				AppState.onReportFailed();
				this.file.delete();
			} else {
				Toast.makeText(this.activity,
						String.valueOf(this.app.getName()) + "已下载完成,请到体验列表安装体验。",
						Toast.LENGTH_LONG).show();

				// The reported app leaves the shared appList, and notifying the adapter removes
				// its row from the screen.
				EarnMoneyCenter.appList.remove(app);
				EarnMoneyCenter.appAdapter.notifyDataSetChanged();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		AppState.hideLoading();
	}
}
