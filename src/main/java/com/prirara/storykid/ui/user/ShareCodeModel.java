/*
 * Sends the invite-code binding request with the saved token and exposes the reply through a
 * lazily created LiveData. Success posts the whole ResponseBean, failure included, through GET's
 * callback, while onError leaves msg unchanged.
 */
package com.prirara.storykid.ui.user;

import androidx.lifecycle.MutableLiveData;

import com.prirara.storykid.base.CustomUiStatesViewModel;
import com.prirara.storykid.bean.ResponseBean;
import com.prirara.storykid.http.HttpCallback;
import com.prirara.storykid.http.HttpClient;
import com.prirara.storykid.utils.MySpUtils;

public class ShareCodeModel extends CustomUiStatesViewModel {

    private MutableLiveData<ResponseBean<String>> msg;
    public ShareCodeModel() {

    }
    /**
     * The LiveData is created on first use and reused after that, so the activity's observer and
     * bindCode's callback share one instance.
     */
    public MutableLiveData<ResponseBean<String>> getMsg() {
        if (msg == null) {
            msg = new MutableLiveData<>();
        }
        return msg;
    }

    public void bindCode(String code) {
        GET(HttpClient.getUserApi().bindCode(MySpUtils.getToken(),code), new HttpCallback<ResponseBean<String>>() {
            @Override
            public void onSuccess(ResponseBean<String> data) {
                getMsg().setValue(data);
            }

            @Override
            public void onError(String msg) {

            }
        });
    }

}
