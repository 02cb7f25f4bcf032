/*
 * AsyncTask that reports an already downloaded file to the server by app id and file hash, and
 * shows the loading indicator while it runs. The id string passed to execute is parsed as an
 * integer in the background. The decrypted JSON reply's "err" field decides the result. A nonzero
 * value calls onReportFailed and deletes the file, so the next press downloads again. Zero shows a
 * toast and removes the item from EarnMoneyCenter's list, then refreshes its adapter.
 */
package com.zentetec.home.download;

import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.zentetec.home.activity.earncenter.EarnMoneyCenter;
import com.zentetec.home.model.AppInfo;
import com.zentetec.api.ProtocolClient;
import com.zentetec.tools.AppState;
import com.zentetec.tools.PasswordCrypto;
import com.zentetec.tools.ProtocolDecryptor;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

class ReportTask extends AsyncTask {
	private final File apkFile;

	private final AppInfo item;

	final DownloadClickListener clickListener;

	ReportTask(DownloadClickListener parent, File apkFile,
			AppInfo item) {
		clickListener = parent;
		this.apkFile = apkFile;
		this.item = item;
	}

	protected Object doInBackground(Object... params) {
		// The params are the String array given to execute; only the first entry, the app id, is
		// used.
		return sendRequest((String[]) params);
	}

	protected void onPostExecute(Object result) {
		handleResult((String) result);
	}

	protected void onPreExecute() {
		AppState.showLoading();
	}

	protected String sendRequest(String... id) {
		// Integer.valueOf throws NumberFormatException for a non-numeric id.
		return ProtocolClient.reportDownload(
				Integer.valueOf(id[0]), PasswordCrypto.hashFile(apkFile));
	}

	protected void handleResult(String response) {
		Log.i("上报返回", response);
		JSONObject json;
		String result = ProtocolDecryptor.decrypt(response);
		try {
			json = new JSONObject(result);
			if (json.getInt("err") != 0) {
				AppState.onReportFailed();
				apkFile.delete();
			} else {
				Toast.makeText(
						DownloadHelper.context,
						new StringBuilder(String.valueOf(item.getName()))
								.append("已下载完成,请到体验列表安装体验。").toString(), Toast.LENGTH_LONG).show();
				EarnMoneyCenter.appList.remove(item);
				EarnMoneyCenter.appAdapter.notifyDataSetChanged();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Runs after a JSON parse failure too, because the catch block does not return.
		AppState.hideLoading();
	}
}
