/*
 * Reports a file that DownloadRunnable has just finished, using the same flow as ReportTask. It
 * shows loading first, parses the id and hashes the file in the background, and hides loading
 * after the reply. When "err" is zero it removes the item and refreshes EarnMoneyCenter's list.
 * When "err" is nonzero it calls onReportFailed but keeps the file, so the next press finds it and
 * takes the ReportTask path.
 */
package com.zentetec.home.download;

import android.os.AsyncTask;

import com.zentetec.home.activity.earncenter.EarnMoneyCenter;
import com.zentetec.home.model.AppInfo;
import com.zentetec.api.ProtocolClient;
import com.zentetec.tools.AppState;
import com.zentetec.tools.PasswordCrypto;
import com.zentetec.tools.ProtocolDecryptor;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

class UploadTask extends AsyncTask {
    private final String storagePath;
    private final String fileName;

    private final AppInfo item;

    final DownloadRunnable runnable;

    UploadTask(DownloadRunnable parent, String storagePath, String fileName, AppInfo item) {
        this.runnable = parent;
        this.storagePath = storagePath;
        this.fileName = fileName;
        this.item = item;
    }

    protected Object doInBackground(Object... params) {
        return upload((String[]) params);
    }

    protected void onPostExecute(Object result) {
        handleResult((String) result);
    }

    protected void onPreExecute() {
        AppState.showLoading();
    }

    protected String upload(String... id) {
        // The path is rebuilt from the same storage path and file name that DownloadRunnable used
        // for its target, so it names the renamed file.
        return ProtocolClient.reportDownload(Integer.valueOf(id[0]), PasswordCrypto.hashFile(new File(this.storagePath + "/51money/" + this.fileName)));
    }

    /**
     * Called from onPostExecute, so the list change and notifyDataSetChanged run on the thread
     * that dispatches AsyncTask results.
     */
    protected void handleResult(String response) {
        JSONObject json;
        String result = ProtocolDecryptor.decrypt(response);
        try {
            json = new JSONObject(result);
            if (json.getInt("err") != 0) {
                AppState.onReportFailed();
            } else {
                EarnMoneyCenter.appList.remove(this.item);
                EarnMoneyCenter.appAdapter.notifyDataSetChanged();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Runs even when the reply is not valid JSON, because the catch block does not return.
        AppState.hideLoading();
    }
}
