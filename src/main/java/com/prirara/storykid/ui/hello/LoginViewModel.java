/*
 * Sends SMS codes and registers by phone and code, publishing each server reply through its own
 * lazily created LiveData for a screen to observe. Both success and failure arrive as a
 * ResponseBean.
 */
package com.prirara.storykid.ui.hello;

import androidx.lifecycle.MutableLiveData;

import com.prirara.storykid.base.CustomUiStatesViewModel;
import com.prirara.storykid.bean.ResponseBean;
import com.prirara.storykid.bean.UserBean;
import com.prirara.storykid.http.HttpCallback;
import com.prirara.storykid.http.HttpClient;

public class LoginViewModel extends CustomUiStatesViewModel {
    /**
     * Holds the message text from the latest SMS send reply.
     */
    private MutableLiveData<String> sendSMS;
    /**
     * Holds the whole register reply, so observers can check its result as well as the user data.
     */
    private MutableLiveData<ResponseBean<UserBean>> userLive;

    public MutableLiveData<String> getSendSMS() {
        if (sendSMS == null) {
            sendSMS = new MutableLiveData<>();
        }
        return sendSMS;
    }

    public MutableLiveData<ResponseBean<UserBean>> getUserLive() {
        if (userLive == null) {
            userLive = new MutableLiveData<>();
        }
        return userLive;
    }

    public void sendSMS(String phone) {
        // A failed request also arrives through onSuccess, as ResponseBean.FAIL(); onError is
        // never called.
        GET(HttpClient.getUserApi().sendSMS(phone), new HttpCallback<ResponseBean<String>>() {
            @Override
            public void onSuccess(ResponseBean<String> responseBean) {
                // setValue must be called on the main thread, so this callback is expected to run
                // there; the same holds in register.
                getSendSMS().setValue(responseBean.getMessage());
            }

            @Override
            public void onError(String error) {
            }
        });
    }

    public void register(String phone, String code) {
        // As with sendSMS, a failed request arrives as ResponseBean.FAIL().
        GET(HttpClient.getUserApi().smsRegister(phone, code), new HttpCallback<ResponseBean<UserBean>>() {
            @Override
            public void onSuccess(ResponseBean<UserBean> userBean) {
                // Passes the whole response, not just the user, so observers can tell success from
                // failure.
                getUserLive().setValue(userBean);
            }

            @Override
            public void onError(String error) {

            }
        });
    }
}
