/*
 * Holds a String LiveData that observers read through getLiveData. getNetData fills it by
 * requesting app info through the inherited GET helper and posting the toString text of the
 * returned AppBean.
 */
package com.prirara.storykid;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.prirara.storykid.base.CustomUiStatesViewModel;
import com.prirara.storykid.bean.AppBean;
import com.prirara.storykid.http.HttpCallback;
import com.prirara.storykid.http.HttpClient;

public class TestViewModel extends CustomUiStatesViewModel {

    private MutableLiveData<String> liveData = new MutableLiveData<>();

    private MainActivity2 activity2;

    public TestViewModel(MainActivity2 activity2) {
        this.activity2 = activity2;
    }

    public MutableLiveData<String> getLiveData() {
        return liveData;
    }

    public void getNetData() {

        GET(HttpClient.getStoryApi().getAppInfo(), new HttpCallback<AppBean>() {

            @Override
            public void onSuccess(AppBean data) {
                Log.e("测试的数据", "接收到返回了");
                // Observers receive the whole bean rendered as text, not individual fields.
                getLiveData().setValue(data.toString());
            }

            // Empty, so a failed request leaves liveData at its previous value and observers get
            // no callback.
            @Override
            public void onError(String msg) {
            }
        }, false);
    }
}
