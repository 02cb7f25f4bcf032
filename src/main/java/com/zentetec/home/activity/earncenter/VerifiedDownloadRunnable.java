/*
 * Downloads an app into srcFile on a worker thread, posting per-chunk progress to
 * DownloadHelper.progressHandler, and at 100% renames srcFile to dstFile. An app of type 3 is then
 * installed from dstFile. Any other type starts an UploadVerifyTask that reports the file to the
 * server. Unlike AppDownloadRunnable, it leaves AppState's maps and the app's state untouched and
 * sends no completion message to IntroduceActivity.
 */
package com.zentetec.home.activity.earncenter;

import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.zentetec.home.model.AppInfo;
import com.zentetec.home.download.DownloadHelper;
import com.zentetec.tools.AppState;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

class VerifiedDownloadRunnable implements Runnable {

	private final AppInfo app;
	private final File srcFile;
	private final File dstFile;
	private final String basePath;
	private final String fileName;
	final IntroduceActivity activity;

	VerifiedDownloadRunnable(IntroduceActivity activity, AppInfo app,
			File srcFile, File dstFile, String basePath, String fileName) {
		this.activity = activity;
		this.app = app;
		this.srcFile = srcFile;
		this.dstFile = dstFile;
		this.basePath = basePath;
		this.fileName = fileName;
	}

	@Override
	public void run() {
		this.app.setDownloading(true);
		this.app.setWaiting(false);
		try {
			URL myfileUrl = new URL(this.app.getDownloadUrl());
			HttpURLConnection conn = (HttpURLConnection) myfileUrl
					.openConnection();
			InputStream is = conn.getInputStream();
			FileOutputStream output = new FileOutputStream(this.srcFile);
			byte buffer[] = new byte[1048576];
			long count = 0;

			conn.connect();
			// When no length is sent, length is -1 and progress stays 0 until end of stream sets
			// length to count, which gives 100.
			long length = conn.getContentLength();
			int resultCode = conn.getResponseCode();
			if (resultCode < 400) {
				while (is != null) {
					int numread = is.read(buffer);
					if (numread <= 0 && length < 0) {
						length = count;// no length was sent: the stream's end is the file's end, at 100%
						numread = 0;
					} else if (numread <= 0) {
						break;
					}
					count += numread;
					output.write(buffer, 0, numread);
					Integer newPercent = length < 0 ? 0 : (int) ((float) count / (float) length * 100);
					// message.what stays 0; DownloadProgressHandler reads only the bundle's id and
					// progress.
					Message message = new Message();
					Bundle data = new Bundle();
					data.putString("id", this.app.getId());
					data.putInt("progress", newPercent);
					message.setData(data);
					DownloadHelper.progressHandler.sendMessage(message);
					if (newPercent.intValue() == 100) {
						AppState.completedCount++;
						Log.i("下载完毕", "---------");
						this.app.setDownloading(false);
						// The rename happens before installing, which reads dstFile's path.
						this.srcFile.renameTo(this.dstFile);
						if (this.app.getType() == 3) {
							DownloadHelper.installApk(
									this.dstFile.getAbsolutePath());
						} else {
							// The app id is passed as the task's only parameter, which
							// UploadVerifyTask parses as an integer.
							new UploadVerifyTask(this, this.basePath,
									this.fileName, this.app)
									.execute(new String[] { this.app.getId() });
						}
					}
				}
			} else {
				// An error status deletes dstFile rather than srcFile and shows a short toast.
				this.dstFile.delete();
				Toast.makeText(this.activity, "连接超时", Toast.LENGTH_SHORT).show();
			}
			conn.disconnect();
			output.close();
			is.close();
		} catch (MalformedURLException e) {
			// On failure, only the downloading flag is reset and srcFile deleted; unlike the other
			// runnables, AppState.onNetworkError is not called.
			this.app.setDownloading(false);
			this.srcFile.delete();
			e.printStackTrace();
		} catch (IOException e) {
			this.app.setDownloading(false);
			this.srcFile.delete();
			e.printStackTrace();
		}
	}
}
