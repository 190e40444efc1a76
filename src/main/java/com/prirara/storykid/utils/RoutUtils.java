package com.prirara.storykid.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.Utils;
import com.prirara.storykid.bean.AlbumBean;
import com.prirara.storykid.ui.ablum.AlbumActivity;

/**
 * 页面跳转
 */
public class RoutUtils {

    /**
     * Opens the album, handed over as JSON in the "album" extra that AlbumActivity reads.
     */
    public static void goAlbum(Context context, AlbumBean albumBean) {
        Intent intent = new Intent(context, AlbumActivity.class);
        intent.putExtra("album", GsonUtils.toJson(albumBean));
        start(context, intent);
    }

    /**
     * Opens the address in a browser, from any screen.
     */
    public static void goWeb(String url) {
        openBrowser(Utils.getApp(), url);
    }

    public static void openBrowser(Context context, String url) {
        start(context, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    private static void start(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
