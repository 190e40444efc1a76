/*
 * Sends the registration request and publishes each successful server reply on userLive for
 * UserInfoActivity to observe. Failed requests are ignored, so observers hear nothing.
 */
package com.prirara.storykid.ui.userinfo;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.prirara.storykid.base.CustomUiStatesViewModel;
import com.prirara.storykid.bean.ResponseBean;
import com.prirara.storykid.bean.UserBean;
import com.prirara.storykid.http.HttpCallback;
import com.prirara.storykid.http.HttpClient;

public class UserInfoModel extends CustomUiStatesViewModel {


    private MutableLiveData<ResponseBean<UserBean>> userLive;

    /**
     * Lazily creates the LiveData as a MediatorLiveData but exposes it as MutableLiveData, so
     * register and the observer share one instance.
     */
    public MutableLiveData<ResponseBean<UserBean>> getUserLive() {
        if (userLive == null) {
            userLive = new MediatorLiveData<>();
        }
        return userLive;
    }

    public void register(String name, String age, String sex) {
        GET(HttpClient.getUserApi().register(name, age, sex),
                new HttpCallback<ResponseBean<UserBean>>() {
                    @Override
                    public void onSuccess(ResponseBean<UserBean> body) {
                        // setValue expects the main thread, so this relies on GET delivering
                        // onSuccess there.
                        getUserLive().setValue(body);
                    }

                    @Override
                    public void onError(String msg) {

                    }
                });
    }
}
