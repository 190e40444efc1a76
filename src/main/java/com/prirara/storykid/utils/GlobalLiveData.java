/*
 * Process-wide holder of two LiveData streams, the current play state and a progress integer, each
 * created lazily so observers and publishers anywhere share one instance.
 */
package com.prirara.storykid.utils;

import androidx.lifecycle.MutableLiveData;

import com.prirara.storykid.bean.PlayStateBean;

public class GlobalLiveData {
    private MutableLiveData<PlayStateBean> playBeanLiveData;
    private MutableLiveData<Integer> progressLiveData;

    public MutableLiveData<Integer> getProgressLiveData() {
        if (progressLiveData == null) {
            progressLiveData = new MutableLiveData<>();
            // Progress starts at 0 so new observers get a value at once; setValue here means the
            // first call must be made on the main thread.
            progressLiveData.setValue(0);
        }
        return progressLiveData;
    }

    private static GlobalLiveData globalLiveData;

    public static GlobalLiveData getInstance() {
        if (globalLiveData == null) {
            synchronized (GlobalLiveData.class) {
                if (globalLiveData == null) {
                    globalLiveData = new GlobalLiveData();
                }
            }
        }
        return globalLiveData;
    }


    public MutableLiveData<PlayStateBean> getPlayBeanLiveData() {
        if (playBeanLiveData == null) {
            playBeanLiveData = new MutableLiveData<>();
        }
        return playBeanLiveData;
    }
}
