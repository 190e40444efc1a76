/*
 * Holds the points-shop data. getCoinList loads the item list, and coinChange spends points on one
 * item using the stored token. Each call publishes to a lazily created LiveData that
 * IntegralActivity observes.
 */
package com.prirara.storykid.ui.user;

import androidx.lifecycle.MutableLiveData;

import com.prirara.storykid.base.CustomUiStatesViewModel;
import com.prirara.storykid.bean.CoinListBean;
import com.prirara.storykid.bean.ResponseBean;
import com.prirara.storykid.bean.UserBean;
import com.prirara.storykid.http.HttpCallback;
import com.prirara.storykid.http.HttpClient;
import com.prirara.storykid.utils.MySpUtils;

import java.util.List;

public class IntegralViewModel extends CustomUiStatesViewModel {
    private MutableLiveData<ResponseBean<UserBean>> change;

    /**
     * Created on first access, so observers and callbacks share one instance.
     */
    public MutableLiveData<ResponseBean<UserBean>> getChange() {
        if (change == null) {
            change = new MutableLiveData<>();
        }
        return change;
    }

    private MutableLiveData<List<CoinListBean>> coinListLiveData;

    public MutableLiveData<List<CoinListBean>> getCoinListLiveData() {
        if (coinListLiveData == null) {
            coinListLiveData = new MutableLiveData<>();
        }
        return coinListLiveData;
    }

    public void getCoinList() {
        // The final true is an option of the base GET call. A failed load publishes nothing.
        GET(HttpClient.getUserApi().getCoinList(), new HttpCallback<List<CoinListBean>>() {
            @Override
            public void onSuccess(List<CoinListBean> bean) {
                getCoinListLiveData().setValue(bean);
            }

            @Override
            public void onError(String msg) {
                //暂不处理
            }
        }, true);
    }

    public void coinChange(int id) {
        GET(HttpClient.getUserApi().coinChange(MySpUtils.getToken(), id), new HttpCallback<ResponseBean<UserBean>>() {
            @Override
            public void onSuccess(ResponseBean<UserBean> bean) {
                // The whole response is forwarded, so the activity can read the code, the message
                // and the updated user. Failures publish nothing, so no result reaches the
                // activity.
                getChange().setValue(bean);
            }

            @Override
            public void onError(String msg) {

            }
        });

    }


}
