/*
 * Downloads a release package off the UI thread to a fixed path under external storage.
 * onPreExecute, onProgressUpdate and onPostExecute run on the main thread and report to the
 * listener. The file is returned only after the whole body has been written, and any IOException
 * turns into a null result that sends the failure path through deleteDownloadedFile.
 */
package com.zentetec.tools;

import android.os.AsyncTask;
import android.os.Environment;

import com.zentetec.personal.model.VersionInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 下载新版本安装包到下载目录，进度与结果交给DownloadListener
 */
public class ApkDownloadTask extends AsyncTask<String, Integer, File> {

	/**
	 * Receives every step in order: showLoading first, then zero or more updateProgress calls,
	 * then either onDownloadSuccess or deleteDownloadedFile.
	 */
	public static interface DownloadListener {
		void showLoading();

		void updateProgress(Integer progress);

		void onDownloadSuccess(File file);

		void deleteDownloadedFile(File file);
	}

	private final DownloadListener listener;
	private final File file;

	public ApkDownloadTask(DownloadListener listener, VersionInfo version) {
		this.listener = listener;
		// With title "2.1", the target is <external storage>/51money/V2.1.apk. The same path is
		// rewritten on every run.
		this.file = new File(Environment.getExternalStorageDirectory() + "/51money/V"
				+ version.getTitle() + ".apk");
	}

	@Override
	protected void onPreExecute() {
		listener.showLoading();
	}

	@Override
	protected File doInBackground(String... params) {
		try {
			// Creates the 51money folder if it is missing, so the FileOutputStream can open the
			// file.
			file.getParentFile().mkdirs();
			HttpURLConnection conn = (HttpURLConnection) new URL(params[0]).openConnection();
			// Limits only the connect step to 10 seconds. Reads use the connection's default
			// timeout.
			conn.setConnectTimeout(10000);
			// This is -1 when the server sends no length, and then no progress is published.
			int total = conn.getContentLength();
			InputStream is = conn.getInputStream();
			FileOutputStream os = new FileOutputStream(file);
			byte[] buffer = new byte[4096];
			int len;
			int done = 0;
			while ((len = is.read(buffer)) > 0) {
				os.write(buffer, 0, len);
				done += len;
				if (total > 0) {
					// The percentage uses integer division, so 50000 of 200000 bytes gives 25.
					publishProgress(done * 100 / total);
				}
			}
			os.close();
			is.close();
			conn.disconnect();
			return file;
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}

	@Override
	protected void onProgressUpdate(Integer... values) {
		listener.updateProgress(values[0]);
	}

	@Override
	protected void onPostExecute(File result) {
		if (result != null) {
			listener.onDownloadSuccess(result);
		} else {
			// Gets the same target path that may hold a partly written file from the failed run.
			listener.deleteDownloadedFile(file);
		}
	}
}
