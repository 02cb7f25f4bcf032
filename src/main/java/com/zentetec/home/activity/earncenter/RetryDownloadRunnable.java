/*
 * Downloads an app's file again on a worker thread, started by RetryDownloadListener, into the
 * same external-storage folder and file name that AppDownloadRunnable uses. Each 1 MiB chunk posts
 * a what=1 progress message to DownloadHelper.progressHandler. At 100%, the app is marked
 * finished, its package name is read from the saved file, it is stored in AppState.appsById and
 * finishedApps, and IntroduceActivity.updateHandler gets a what=3 message. A failure clears the
 * downloading flag and deletes the partial file.
 */
package com.zentetec.home.activity.earncenter;

import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.zentetec.home.model.AppInfo;
import com.zentetec.home.download.DownloadHelper;
import com.zentetec.tools.AppInitializer;
import com.zentetec.tools.AppState;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

class RetryDownloadRunnable implements Runnable {

	private final AppInfo app;
	final RetryDownloadListener parent;

	RetryDownloadRunnable(RetryDownloadListener parent, AppInfo app) {
		this.parent = parent;
		this.app = app;
	}

	@Override
	public void run() {
		this.app.setDownloading(true);
		this.app.setWaiting(false);
		// The file name is the text after the URL's last '/', so a URL ending in /dl/game.apk
		// saves as game.apk. Downloading the same URL therefore overwrites the earlier file.
		String fileName = this.app.getDownloadUrl().split("/")[this.app.getDownloadUrl().split("/").length - 1];
		File out_dir = new File(Environment.getExternalStorageDirectory() + "/51money");
		if (!out_dir.exists()) {
			out_dir.mkdir();
		}
		File out_file = new File(Environment.getExternalStorageDirectory() + "/51money/" + fileName);

		try {
			URL myfileUrl = new URL(this.app.getDownloadUrl());
			HttpURLConnection conn = (HttpURLConnection) myfileUrl.openConnection();

			InputStream is = conn.getInputStream();
			FileOutputStream output = new FileOutputStream(out_file);
			byte buffer[] = new byte[1048576];
			long count = 0;

			conn.connect();
			long length = conn.getContentLength();
			int resultCode = conn.getResponseCode();

			// Any status of 400 or higher skips reading, deletes the output file and shows a short
			// toast.
			if (resultCode < 400) {
				while (is != null) {
					int numread = is.read(buffer);
					// With an unknown length (-1), the first end-of-stream pass sets length to
					// count. For example, 2048 received bytes give 2048/2048*100 = 100, and the
					// following read breaks out because length is no longer negative.
					if (numread <= 0 && length < 0) {
						length = count;// no length was sent: the stream's end is the file's end, at 100%
						numread = 0;
					} else if (numread <= 0) {
						break;
					}
					count = count + numread;
					output.write(buffer, 0, numread);
					// The int cast truncates, so 999 of 1000 bytes shows 99 and only the full
					// count reaches 100.
					Integer newPercent = length < 0 ? 0 : (int) ((float)count / (float)length * 100);
					Message message = new Message();
					message.what = 1;
					Bundle data = new Bundle();
					data.putString("id", app.getId());
					data.putInt("progress", newPercent);
					message.setData(data);
					DownloadHelper.progressHandler.sendMessage(message);
					if (newPercent == 100) {
						AppState.completedCount++;
						Log.i("下载完毕", "---------");
						app.setDownloading(false);
						app.setState(1);
						this.app.setFilePath(out_file.getAbsolutePath());
						// The package name comes from parsing the saved file with the listener's
						// activity as context. It becomes the key into finishedApps, while
						// appsById uses the app id.
						this.app.setPackageName(AppInitializer.parseApk(this.parent.activity, out_file.getAbsolutePath()));
						AppState.appsById.put(this.app.getId(), this.app);
						AppState.finishedApps.put(this.app.getPackageName(), this.app);
						Message doneMessage = new Message();
						Bundle doneData = new Bundle();
						doneData.putString("id", app.getId());
						doneData.putInt("progress", newPercent);
						doneMessage.setData(data);
						doneMessage.what = 3;
						IntroduceActivity.updateHandler.sendMessage(doneMessage);
					}
				}
			} else {
				out_file.delete();
				Toast.makeText(this.parent.activity, "连接超时", Toast.LENGTH_SHORT).show();
			}
			conn.disconnect();
			output.close();
			is.close();
		} catch (MalformedURLException e) {
			this.app.setDownloading(false);
			out_file.delete();
			e.printStackTrace();
		} catch (IOException e) {
			// On an I/O error, AppState.onNetworkError is called and the partial file is removed.
			this.app.setDownloading(false);
			AppState.onNetworkError();
			out_file.delete();
			e.printStackTrace();
		}
	}
}
