/*
 * Starts a download of the given URL into the app's external Downloads folder under one fixed APK
 * file name, and returns the queued task so callers can track or cancel it.
 */
package com.prirara.storykid.utils;

import android.os.Environment;

import com.blankj.utilcode.util.Utils;
import com.liulishuo.okdownload.DownloadListener;
import com.liulishuo.okdownload.DownloadTask;

public class DownUtils {

    private static DownUtils mDownUtils = new DownUtils();

    private DownUtils() {

    }

    public static DownUtils getInstance() {
        return mDownUtils;
    }

    public static DownloadTask down(String url, DownloadListener listener) {
        // Progress callbacks come at most every 30 ms, and a file that is already complete is
        // downloaded again rather than skipped.
        DownloadTask task = new DownloadTask.Builder(url, Utils.getApp().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS))
                .setFilename("magic_up.apk")
                .setMinIntervalMillisCallbackProcess(30)
                .setPassIfAlreadyCompleted(false)
                .build();
        task.enqueue(listener);
        return task;
    }
}
