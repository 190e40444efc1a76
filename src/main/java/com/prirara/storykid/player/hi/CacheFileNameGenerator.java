/*
 * Maps a URL to a cache file name by keeping only the last segment of its path, so different hosts
 * or query strings for the same file share one name.
 */
package com.prirara.storykid.player.hi;

import android.net.Uri;
import android.util.Log;

import com.danikula.videocache.file.FileNameGenerator;

import java.util.List;

public class CacheFileNameGenerator implements FileNameGenerator {
    private static final String TAG = "CacheFileNameGenerator";

    @Override
    public String generate(String url) {

        List<String> pathSegments = Uri.parse(url).getPathSegments();
        if (pathSegments != null && pathSegments.size() > 0) {
            url = pathSegments.get(pathSegments.size() - 1);
        }
        Log.d(TAG, "generate return " + url);
        return url;
    }
}
