package com.prirara.storykid;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

/**
 * The app's start. No library manifest is merged into this app, so what a library's manifest
 * would have started is started here.
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
    }
}
