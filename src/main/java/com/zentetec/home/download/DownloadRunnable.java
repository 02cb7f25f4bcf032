/*
 * Downloads an item's URL into a temp file on a worker thread and posts a progress message to
 * DownloadHelper.progressHandler after each chunk. At 100% it renames the temp file to the target,
 * then installs it (type 3) or reports it through UploadTask. The item's downloading flag stays
 * true for the whole transfer and is cleared on completion or on an exception. The waiting flag is
 * cleared at the start, which ends the waiting look that DownloadClickListener set.
 */
package com.zentetec.home.download;

import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.zentetec.home.model.AppInfo;
import com.zentetec.tools.AppState;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

class DownloadRunnable implements Runnable {
    private final AppInfo item;
    private final File tempFile;
    final DownloadClickListener clickListener;
    private final String storagePath;
    private final String fileName;
    private final File targetFile;

    DownloadRunnable(DownloadClickListener parent, AppInfo item, File file, File dest, String storagePath, String fileName) {
        this.clickListener = parent;
        this.item = item;
        this.tempFile = file;
        this.targetFile = dest;
        this.storagePath = storagePath;
        this.fileName = fileName;
    }

   public void run() {
        this.item.setDownloading(true);
        this.item.setWaiting(false);
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(this.item.getDownloadUrl()).openConnection();
            InputStream is = conn.getInputStream();
            OutputStream os = new FileOutputStream(this.tempFile);
            // Reads up to 1 MiB per call, and each read sends one message, so the number of
            // messages follows the number of reads rather than the byte count.
            byte[] bytes = new byte[1048576];
            conn.connect();
            // getContentLength returns -1 when the server sends no length, which leads into the
            // size < 0 paths below.
            long size = conn.getContentLength();
            if (conn.getResponseCode() >= 400) {
                // On an error status the target path is deleted and no bytes are read.
                this.targetFile.delete();
                Toast.makeText(DownloadHelper.context, "连接超时", Toast.LENGTH_SHORT).show();
            } else {
                double percent = 0.0d;
                long downSize = 0;
                // percent stays 0, so the loop ends only at the break (a read with no bytes while
                // the size is known) or through an exception.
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
                    // The float ratio is truncated; for example, 3 MB of 7 MB gives 42. With an
                    // unknown size every chunk reports 0, and the zero-length pass at the end of
                    // the stream reports 100. The following read then breaks because size is now
                    // known.
                    Integer progress = size < 0 ? 0 : (int) ((((float) downSize) / ((float) size)) * 100.0f);
                    Message msg = new Message();
                    Bundle bundle = new Bundle();
                    bundle.putString("id", this.item.getId());
                    bundle.putInt("progress", progress.intValue());
                    msg.setData(bundle);
                    DownloadHelper.progressHandler.sendMessage(msg);
                    if (progress.intValue() == 100) {
                        AppState.completedCount++;
                        Log.i("下载完毕", "---------");
                        this.item.setDownloading(false);
                        // The rename must come first, because installing uses the target path and
                        // UploadTask hashes a path built from the same storage path and file name.
                        this.tempFile.renameTo(this.targetFile);
                        if (this.item.getType() == 3) {
                            DownloadHelper.installApk(this.targetFile.getAbsolutePath());
                        } else {
                            new UploadTask(this, this.storagePath, this.fileName, this.item).execute(new String[]{this.item.getId()});
                        }
                    }
                }
            }
            conn.disconnect();
            os.close();
            is.close();
        } catch (MalformedURLException e2) {
            this.item.setDownloading(false);
            this.tempFile.delete();
            e2.printStackTrace();
        } catch (IOException e) {
            // Clears the flag so a later press can start over, and drops the partial temp file.
            this.item.setDownloading(false);
            this.tempFile.delete();
            e.printStackTrace();
        }
    }
}
