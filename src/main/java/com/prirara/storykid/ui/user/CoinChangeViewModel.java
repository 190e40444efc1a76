/*
 * Fetches one page of the user's points history with the stored token and publishes it through a
 * lazily created LiveData, which ChangeActivity appends from.
 */
package com.prirara.storykid.ui.user;

import androidx.lifecycle.MutableLiveData;

import com.prirara.storykid.bean.CoinChangeBean;
import com.prirara.storykid.http.HttpCallback;
import com.prirara.storykid.http.HttpClient;
import com.prirara.storykid.utils.MySpUtils;

import java.util.List;

public class CoinChangeViewModel extends ListStateViewModel {
    private MutableLiveData<List<CoinChangeBean>> listLiveData;

    public MutableLiveData<List<CoinChangeBean>> getPageBeanLiveData() {
        if (listLiveData == null) listLiveData = new MutableLiveData<>();
        return listLiveData;
    }

    public void getChangelist(int page) {
        // The page number also goes to ListGET. Each success replaces the LiveData value with just
        // that page, and errors publish nothing here.
        ListGET(HttpClient.getUserApi().changelist(MySpUtils.getToken(), page), new HttpCallback<List<CoinChangeBean>>() {
            @Override
            public void onSuccess(List<CoinChangeBean> bean) {
                getPageBeanLiveData().setValue(bean);
            }

            @Override
            public void onError(String msg) {

            }
        }, page);
    }
}
