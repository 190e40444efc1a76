/*
 * Holds the app's ad list in one shared LiveData, fills it from the story API's ad endpoint, picks
 * the "hello" entry out of it, and reports ad clicks for the stored user token. The singleton and
 * the static adBeans field give every caller the same LiveData. getAdBeans has to run before
 * initAd, because initAd's callbacks write to adBeans directly.
 */
package com.prirara.storykid.utils;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ToastUtils;
import com.prirara.storykid.bean.AdBean;
import com.prirara.storykid.bean.ResponseBean;
import com.prirara.storykid.http.HttpCallback;
import com.prirara.storykid.http.HttpClient;

import java.util.List;

public class AdUtils {

    private AdUtils() {
    }

    /**
     * Holder class: the JVM creates adUtils only when getInstance first touches Instance.
     */
    private static  class Instance {
        public static AdUtils adUtils = new AdUtils();
    }

    public static AdUtils getInstance(){
        return  Instance.adUtils;
    }

    public static MutableLiveData<List<AdBean>> adBeans;

    public MutableLiveData<List<AdBean>> getAdBeans() {
        if (adBeans == null) {
            adBeans = new MutableLiveData<>();
        }
        return adBeans;
    }


    /**
     * Returns the first ad whose type is exactly "hello", or null when the list is unset, empty or
     * has no match.
     */
    public AdBean getHelloAd() {
        List<AdBean> value = getAdBeans().getValue();
        if(value != null){
            if(value.size() >0){
                for (AdBean adBean : value) {
                    if(adBean.getType().equals("hello")){
                        return adBean;
                    }
                }
            }
        }
        return null;
    }

    public void initAd() {
        HttpClient.getRAW(HttpClient.getStoryApi().getAd(), new HttpCallback<ResponseBean<List<AdBean>>>() {
            @Override
            public void onSuccess(ResponseBean<List<AdBean>> responseBean) {
                // A non-200 code and a failed request both set null, so observers see no ads in
                // place of an older list.
                if (responseBean.getCode() == 200) {
                    adBeans.setValue(responseBean.getData());
                } else {
                    adBeans.setValue(null);
                }
            }

            @Override
            public void onError(String e) {
                adBeans.setValue(null);
            }
        });
    }
    
    /**
     * Sends the click with the cached token and shows the server's message whatever code it
     * carries; errors are shown only when their text is non-empty.
     */
    public void clickAd(int id){
        HttpClient.getRAW(HttpClient.getUserApi().clickAd(MySpUtils.getToken(),id), new HttpCallback<ResponseBean<String>>() {
            @Override
            public void onSuccess(ResponseBean<String> responseBean) {
                ToastUtils.showLong(responseBean.getMessage());
            }

            @Override
            public void onError(String e) {
                if (!TextUtils.isEmpty(e)) {
                    ToastUtils.showLong(e);
                }
            }
        });
    }


}
