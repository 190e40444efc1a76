/*
 * Keeps the signed-in user's last login response in a shared LiveData and fetches it again with
 * the stored token. Each login call sits in callList while in flight, so clear can cancel every
 * pending call. Callbacks check callList for null because clear may have dropped the list before
 * they run. It also carries an AppBean for other code to read.
 */
package com.prirara.storykid.utils;

import androidx.lifecycle.MutableLiveData;

import com.prirara.storykid.bean.AppBean;
import com.prirara.storykid.bean.ResponseBean;
import com.prirara.storykid.bean.UserBean;
import com.prirara.storykid.http.HttpCallback;
import com.prirara.storykid.http.HttpClient;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class GlobalUserLiveData {
    private MutableLiveData<ResponseBean<UserBean>> userBeanMutableLiveData;
    private List<Call> callList;
    private AppBean appBean;

    private static GlobalUserLiveData globalUserLiveData;

    public static GlobalUserLiveData getInstance() {
        if (globalUserLiveData == null) {
            globalUserLiveData = new GlobalUserLiveData();
        }
        return globalUserLiveData;
    }

    private GlobalUserLiveData() {

    }


    public List<Call> getCallList() {
        if (callList == null) {
            callList = new ArrayList<>();
        }
        return callList;
    }

    public void setUser(ResponseBean<UserBean> userBeanResponseBean) {
        getUser().setValue(userBeanResponseBean);
    }

    /**
     * Setting the same object again still notifies observers, so they run again; nothing happens
     * while no response is stored.
     */
    public void refreshUser() {
        if (getUser().getValue() != null) {
            getUser().setValue(getUser().getValue());
        }
    }

    public MutableLiveData<ResponseBean<UserBean>> getUser() {
        if (userBeanMutableLiveData == null) {
            userBeanMutableLiveData = new MutableLiveData<>();
        }
        return userBeanMutableLiveData;
    }

    /**
     * Unwraps the data of the stored response; null when nothing has been stored yet.
     */
    public UserBean getUserBean() {
        ResponseBean<UserBean> value = getUser().getValue();
        if (value != null) {
            return value.getData();
        }
        return null;
    }

    public void netUser() {
        final Call call = HttpClient.getUserApi().login(MySpUtils.getToken());
        getCallList().add(call);
        HttpClient.getRAW(call, new HttpCallback<ResponseBean<UserBean>>() {
            @Override
            public void onSuccess(ResponseBean<UserBean> userBeanResponseBean) {
                if (callList != null) {
                    callList.remove(call);
                }
                // The whole response is stored whatever its code, while a failed request leaves
                // the previous user untouched.
                getUser().setValue(userBeanResponseBean);
            }

            @Override
            public void onError(String e) {
                if (callList != null) {
                    callList.remove(call);
                }
            }
        });
    }

    /**
     * After this, getCallList builds a fresh list, so later netUser calls are tracked again.
     */
    public void clear() {
        if (callList != null) {
            for (Call call : callList) {
                call.cancel();
            }
            callList.clear();
            callList = null;
        }
    }

    public void setAppBean(AppBean appBean) {
        this.appBean = appBean;
    }

    public AppBean getAppBean() {
        return appBean;
    }
}
