package com.prirara.storykid.utils;

import android.content.Context;

import com.blankj.utilcode.util.FileUtils;

/**
 * The app's cached files: cached stories and pictures.
 */
public class CacheClear {

    /**
     * Size of the cache as text, e.g. "1.50MB".
     */
    public static String allCacheSize(Context context) {
        return FileUtils.getSize(context.getCacheDir());
    }

    public static void storyClear(Context context) {
        FileUtils.deleteAllInDir(context.getCacheDir());
    }
}
