/*
 * Runs the two network calls behind the bind-phone screen and publishes their results through
 * lazily created LiveData that BindPhoneActivity observes.
 */
package com.prirara.storykid.ui.user;

import androidx.lifecycle.MutableLiveData;

import com.prirara.storykid.base.CustomUiStatesViewModel;
import com.prirara.storykid.bean.ResponseBean;
import com.prirara.storykid.http.HttpCallback;
import com.prirara.storykid.http.HttpClient;

public class BindPhoneViewModel extends CustomUiStatesViewModel {
    private MutableLiveData<String> sendSMS;

    public MutableLiveData<String> getSendSMS() {
        // Created on first access, so the activity and the callbacks share the same instance.
        if (sendSMS == null) sendSMS = new MutableLiveData<>();
        return sendSMS;
    }

    private MutableLiveData<ResponseBean<String>> bindMsg;

    public MutableLiveData<ResponseBean<String>> getBindMsg() {
        if (bindMsg == null) bindMsg = new MutableLiveData<>();
        return bindMsg;
    }

    //绑定手机短信
    public void sendSMS(String phone) {
        GET(HttpClient.getUserApi().sendSMS(phone), new HttpCallback<ResponseBean<String>>() {
            @Override
            public void onSuccess(ResponseBean<String> bean) {
                // Only the server's message text is forwarded, and the activity shows it as a
                // toast.
                getSendSMS().setValue(bean.getMessage());
            }

            @Override
            public void onError(String msg) {
                // The error text that is passed in is replaced by a fixed retry message on the
                // base class's error LiveData.
                getErrorMsg().setValue("短信获取失败，请稍后再试！");
            }
        });
    }

    //短信登陆/换绑
    public void bindOrLogin(String token, String phone, String sms) {
        GET(HttpClient.getUserApi().smsBindPhone(token, phone, sms), new HttpCallback<ResponseBean<String>>() {
            @Override
            public void onSuccess(ResponseBean<String> bean) {
                // The whole response is forwarded, and the activity decides what to do from its
                // code and message prefix. Errors reach no LiveData.
                getBindMsg().setValue(bean);
            }

            @Override
            public void onError(String msg) {
            }
        });
    }

}
