/*
 * Downloads an item straight into its final file under external storage and posts progress
 * messages (what 1) to DownloadHelper.progressHandler. On completion it marks the item state 1 and
 * records the file path and the package name parsed from the APK. It then registers the item in
 * AppState.appsById by id and in AppState.finishedApps by package name, and posts a completion
 * message (what 3). DownloadClickListener's install branch later depends on that state and the
 * appsById entry.
 */
package com.zentetec.home.download;

import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.zentetec.home.model.AppInfo;
import com.zentetec.tools.AppInitializer;
import com.zentetec.tools.AppState;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

class DownloadTask implements Runnable {
    private final AppInfo item;
    final DownloadClickListener parent;

    DownloadTask(DownloadClickListener parent, AppInfo item) {
        this.parent = parent;
        this.item = item;
    }

    public void run() {
            this.item.setDownloading(true);
            this.item.setWaiting(false);
            // Uses the last "/" segment of the URL as the file name, the same rule
            // DownloadClickListener uses.
            String fileName = this.item.getDownloadUrl().split("/")[this.item.getDownloadUrl().split("/").length - 1];
            File folder = new File(Environment.getExternalStorageDirectory() + "/51money");
            // mkdir creates only this last directory level, under the external storage root.
            if (!folder.exists()) {
                folder.mkdir();
            }
            File file = new File(Environment.getExternalStorageDirectory() + "/51money/" + fileName);
            try {
                HttpURLConnection conn = (HttpURLConnection) new URL(this.item.getDownloadUrl()).openConnection();
                InputStream is = conn.getInputStream();
                // No temp file is used, so the final path holds partial data until completion, and
                // it is deleted if an exception occurs.
                OutputStream os = new FileOutputStream(file);
                byte[] bytes = new byte[1048576];
                conn.connect();
                long size = conn.getContentLength();
                if (conn.getResponseCode() >= 400) {
                    file.delete();
                    Toast.makeText(DownloadHelper.context, "连接超时", Toast.LENGTH_SHORT).show();
                } else {
                    double percent = 0.0d;
                    long downSize = 0;
                    // percent never changes, so the loop exits only through the break on an empty
                    // read with a known size, or through an exception.
                    while (percent <= 100.0d && is != null) {
                        int len = is.read(bytes);
                        if (len <= 0 && size < 0) {
                            size = downSize;// no length was sent: the stream's end is the file's end, at 100%
                            len = 0;
                        } else if (len <= 0) {
                            break;
                        }
                        downSize += len;
                        os.write(bytes, 0, len);
                        // For example, 512 KB of 2048 KB gives 25; with an unknown size every
                        // chunk reports 0 until the final zero-length pass reports 100.
                        Integer progress = size < 0 ? 0 : (int) ((((float) downSize) / ((float) size)) * 100.0f);
                        Message msg = new Message();
                        // ProgressHandler does not branch on what, but the copy it forwards to
                        // IntroduceActivity keeps it, which separates progress (1) from completion
                        // (3).
                        msg.what = 1;
                        Bundle bundle = new Bundle();
                        bundle.putString("id", this.item.getId());
                        bundle.putInt("progress", progress.intValue());
                        msg.setData(bundle);
                        DownloadHelper.progressHandler.sendMessage(msg);
                        if (progress.intValue() == 100) {
                            AppState.completedCount++;
                            Log.i("下载完毕", "---------");
                            this.item.setDownloading(false);
                            // Path and package name are set before the two registrations because
                            // finishedApps is keyed by the package name.
                            this.item.setState(1);
                            this.item.setFilePath(file.getAbsolutePath());
                            this.item.setPackageName(AppInitializer.parseApk(DownloadHelper.context, file.getAbsolutePath()));
                            AppState.appsById.put(this.item.getId(), this.item);
                            AppState.finishedApps.put(this.item.getPackageName(), this.item);
                            Message doneMessage = new Message();
                            Bundle doneBundle = new Bundle();
                            doneBundle.putString("id", this.item.getId());
                            doneBundle.putInt("progress", progress.intValue());
                            // Carries the id and progress 100 from the last progress message; only
                            // what 3 marks it as the completion message.
                            doneMessage.setData(bundle);
                            doneMessage.what = 3;
                            DownloadHelper.progressHandler.sendMessage(doneMessage);
                        }
                    }
                }
                conn.disconnect();
                os.close();
                is.close();
            } catch (MalformedURLException e2) {
                this.item.setDownloading(false);
                file.delete();
                e2.printStackTrace();
            } catch (IOException e) {
                this.item.setDownloading(false);
                // Only I/O failures notify AppState.onNetworkError; a malformed URL just clears
                // the flag and deletes the file.
                AppState.onNetworkError();
                file.delete();
                e.printStackTrace();
            }
    }
}
