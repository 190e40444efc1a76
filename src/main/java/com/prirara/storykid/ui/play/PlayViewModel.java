/*
 * Loads albums to recommend on the play screen and publishes them through a LiveData that is
 * created on first access and observed by that screen.
 */
package com.prirara.storykid.ui.play;

import androidx.lifecycle.MutableLiveData;

import com.prirara.storykid.base.UiStatesViewModel;
import com.prirara.storykid.bean.AlbumBean;
import com.prirara.storykid.http.HttpCallback;
import com.prirara.storykid.http.HttpClient;

import java.util.List;

public class PlayViewModel extends UiStatesViewModel {
    private MutableLiveData<List<AlbumBean>> mutableLiveData;

    public MutableLiveData<List<AlbumBean>> getMutableLiveData() {
        if(mutableLiveData == null){
            mutableLiveData = new MutableLiveData<>();
        }
        return mutableLiveData;
    }
    /**
     * Requests count albums related to albumId. Success replaces the LiveData value, while errors
     * are ignored, so observers keep the last list.
     */
    public void getLike(int albumId,int count){
        GET(HttpClient.getStoryApi().getLike(albumId, count), new HttpCallback<List<AlbumBean>>() {
            @Override
            public void onSuccess(List<AlbumBean> data) {
                getMutableLiveData().setValue(data);
            }

            @Override
            public void onError(String msg) {

            }
        },true);
    }
}
