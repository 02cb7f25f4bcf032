/*
 * Static hub shared by the download classes. createAdapter stores the context that every other
 * class uses and builds the row adapter. The five maps tie an app id to its row's views for
 * ProgressHandler, and the two handlers carry image and progress messages back to the thread they
 * were created on. installApk opens an APK path with the package installer.
 */
package com.zentetec.home.download;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zentetec.R;
import com.zentetec.home.model.AppInfo;

import java.util.ArrayList;
import java.util.HashMap;

public class DownloadHelper {
    static Context context = null;
    static HashMap<String, ProgressBar> progressBars = new HashMap();
    static HashMap<String, TextView> percentViews = new HashMap();
    static HashMap<String, Button> buttons = new HashMap();
    static HashMap<String, TextView> sizeViews = new HashMap();
    static HashMap<String, TextView> stateViews = new HashMap();
    private static int index = 1;
    /**
     * Each Handler binds to the looper of the thread that first initializes this class; the views
     * they update require that thread to be the main thread.
     */
    public static Handler imageHandler = new ImageHandler();
    public static Handler progressHandler = new ProgressHandler();

    public static ArrayAdapter<AppInfo> createAdapter(Context context, ArrayList<AppInfo> list) {
        DownloadHelper.context = context;
        // Passes the same list as both the adapter's storage and the items the rows read.
        return new AppListAdapter(DownloadHelper.context, R.layout.earnlist_item, list, list);
    }

    public static void installApk(String file) {
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(Uri.parse("file://" + file), "application/vnd.android.package-archive");
        context.startActivity(intent);
    }
}
