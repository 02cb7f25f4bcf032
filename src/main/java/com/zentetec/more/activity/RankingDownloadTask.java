/*
 * Downloads one ranking file for SelectRankingActivity and hands the decoded result to the next
 * screen. onPreExecute posts message 1 to show the loading dialog, doInBackground saves the named
 * file into the cache directory, and onPostExecute reads it back, decodes it with
 * ProtocolDecryptor and starts the activity's prepared intent. It depends on the activity having
 * built intent before execute is called, and on the activity's handler for all dialog and error
 * feedback.
 */
package com.zentetec.more.activity;

import android.os.AsyncTask;

import com.zentetec.tools.ProtocolDecryptor;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

class RankingDownloadTask extends AsyncTask {

	final SelectRankingActivity activity;

	RankingDownloadTask(SelectRankingActivity a) {
		activity = a;
	}

	@Override
	protected Object doInBackground(Object... params) {
		// The cast holds because loadRanking passes a String[], which the Object varargs receive
		// as the array itself.
		return download((String[]) params);
	}

	@Override
	protected void onPostExecute(Object result) {
		openRanking((File) result);
	}

	@Override
	protected void onPreExecute() {
		activity.handler.sendEmptyMessage(1);
	}

	/**
	 * The name serves as both the last URL segment and the cache file name, for example
	 * "ios_week_rank.json".
	 */
	protected File download(String... params) {
		String fileName = params[0];
		File cacheDir = activity.getCacheDir();
		if (!cacheDir.exists()) {
			cacheDir.mkdirs();
		}
		File rankFile = new File(cacheDir, fileName);
		URL url;
		FileOutputStream fos;
		try {
			url = new URL("http://files.example/app/x/" + fileName);
			try {
				HttpURLConnection conn = (HttpURLConnection) url.openConnection();
				InputStream instream = conn.getInputStream();
				fos = new FileOutputStream(rankFile);
				byte[] buffer = new byte[256];
				int length;
				conn.connect(); // 获取连接
				if (!(conn.getResponseCode() < 400)) {
					activity.handler.sendEmptyMessage(3);
				} else {
					while (instream != null) { // 每次读取缓冲到buffer的数据
						if ((length = instream.read(buffer)) > 0) {
							fos.write(buffer, 0, length);
						} else {
							break;
						}
					}
				}
				conn.disconnect();
				fos.close();
				instream.close();
				return rankFile;
			} catch (IOException e) {
				e.printStackTrace();
			}
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}
		// Reached on a malformed URL or any I/O error; onPostExecute turns null into codes 2 and
		// 4.
		return null;
	}

	/**
	 * A null file closes the dialog (code 2) and posts code 4; otherwise lines are joined without
	 * separators, decoded and passed as "RankObj".
	 */
	protected void openRanking(File rankFile) {
		if (rankFile != null) {
			StringBuffer rankBuffer = new StringBuffer();
			try {
				BufferedReader brr = new BufferedReader(new FileReader(rankFile));
				while (true) {
					String str = brr.readLine();
					if (str == null) {
						break;
					} else {
						rankBuffer.append(str);
					}
				}
				brr.close();
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			activity.intent.putExtra("RankObj", ProtocolDecryptor.parseRankResult(rankBuffer.toString()));
			// Dismisses the dialog before the next screen starts.
			activity.handler.sendEmptyMessage(2);
			activity.startActivity(activity.intent);
		} else {
			activity.handler.sendEmptyMessage(2);
			activity.handler.sendEmptyMessage(4);
		}
	}
}
