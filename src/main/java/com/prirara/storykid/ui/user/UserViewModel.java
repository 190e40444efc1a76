/*
 * Fetches VIP plans, signs in and buys a plan over VipAPi, sending the stored token with the sign
 * and buy calls. Plan lists and buy replies go to LiveData that callers observe through the lazy
 * getters. A sign reply is posted to the app-wide GlobalUserLiveData user. In all three calls
 * onError does nothing, so failed requests leave every LiveData unchanged.
 */
package com.prirara.storykid.ui.user;

import androidx.lifecycle.MutableLiveData;

import com.prirara.storykid.base.CustomUiStatesViewModel;
import com.prirara.storykid.bean.ResponseBean;
import com.prirara.storykid.bean.UserBean;
import com.prirara.storykid.bean.VipListBean;
import com.prirara.storykid.http.HttpCallback;
import com.prirara.storykid.http.HttpClient;
import com.prirara.storykid.http.VipAPi;
import com.prirara.storykid.utils.GlobalUserLiveData;
import com.prirara.storykid.utils.MySpUtils;

import java.util.List;

public class UserViewModel extends CustomUiStatesViewModel {

    /**
     * Created only by getVipListBeanLiveData(), so that getter must run before a plan list
     * arrives, because getVipList writes to this field directly.
     */
    private MutableLiveData<List<VipListBean>> vipListBeanLiveData;
    private MutableLiveData<ResponseBean<String>> buyLiveData;

    /**
     * A successful reply replaces the whole list held by the LiveData.
     */
    public void getVipList() {
        GET(HttpClient.getAPI(VipAPi.class).getVipList(), new HttpCallback<List<VipListBean>>() {
            @Override
            public void onSuccess(List<VipListBean> body) {
                vipListBeanLiveData.setValue(body);
            }

            @Override
            public void onError(String msg) {

            }
        }, true);
    }

    public void sign() {
        // postValue is used here, so the shared user can be updated from any thread; the observers
        // see the latest value on the main thread.
        GET(HttpClient.getAPI(VipAPi.class).sign(MySpUtils.getToken()), new HttpCallback<ResponseBean<UserBean>>() {
            @Override
            public void onSuccess(ResponseBean<UserBean> body) {
                GlobalUserLiveData.getInstance().getUser().postValue(body);
            }

            @Override
            public void onError(String msg) {

            }
        });
    }

    /**
     * The plan's id is sent together with the saved token; buy results go to getBuyLiveData().
     */
    public void buy(int vipId){
        GET(HttpClient.getAPI(VipAPi.class).buy(MySpUtils.getToken(), vipId), new HttpCallback<ResponseBean<String>>() {
            @Override
            public void onSuccess(ResponseBean<String> body) {
                getBuyLiveData().setValue(body);
            }

            @Override
            public void onError(String msg) {

            }
        });
    }

    /**
     * Created on the first call, so every later caller and getVipList share the same instance.
     */
    public MutableLiveData<List<VipListBean>> getVipListBeanLiveData() {
        if (vipListBeanLiveData == null) {
            vipListBeanLiveData = new MutableLiveData<>();
        }
        return vipListBeanLiveData;
    }

    /**
     * Lazily created like the plan list, but buy goes through this getter, so it works even if
     * nobody has observed yet.
     */
    public MutableLiveData<ResponseBean<String>> getBuyLiveData() {
        if (buyLiveData == null) {
            buyLiveData = new MutableLiveData<>();
        }
        return buyLiveData;
    }

}
