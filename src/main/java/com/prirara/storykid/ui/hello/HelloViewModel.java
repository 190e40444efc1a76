/*
 * Fetches app information, which HelloActivity compares with the installed version, and publishes
 * it through a lazily created LiveData; a failed request sets the UI error state instead.
 */
package com.prirara.storykid.ui.hello;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.prirara.storykid.base.CustomUiStatesViewModel;
import com.prirara.storykid.bean.AppBean;
import com.prirara.storykid.http.HttpCallback;
import com.prirara.storykid.http.HttpClient;

public class HelloViewModel extends CustomUiStatesViewModel {

    private MutableLiveData<AppBean> mLiveData;

    public MutableLiveData<AppBean> getLiveData() {
        if (mLiveData == null) {
            mLiveData = new MutableLiveData<>();
        }
        return mLiveData;
    }

    public void getApp() {
        // The loading state is set before the request is sent.
        setUiLoading();
        GET(HttpClient.getStoryApi().getAppInfo(), new HttpCallback<AppBean>() {
            @Override
            public void onError(String error) {
                setUiError(error);
            }

            @Override
            public void onSuccess(AppBean appBean) {
                // Reads the field directly, so getLiveData() must have been called before the
                // reply arrives.
                mLiveData.postValue(appBean);
                Log.e("app专业", appBean.toString());
            }
        }, false);
    }
}
