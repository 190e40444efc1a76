/*
 * Holds the home screen's network requests and the LiveData they publish: story categories, a list
 * of albums, and pages of new albums. Each request method issues a GET through the base class
 * helper with a callback that marks UI state and posts the result into a field. The getters create
 * their LiveData lazily, and the callbacks write straight to the fields, so the matching getter
 * has to have been called before a request returns.
 */
package com.prirara.storykid.ui.home;

import androidx.lifecycle.MutableLiveData;

import com.prirara.storykid.base.CustomUiStatesViewModel;
import com.prirara.storykid.bean.AlbumBean;
import com.prirara.storykid.bean.PageBean;
import com.prirara.storykid.bean.ResponseBean;
import com.prirara.storykid.bean.StoryType;
import com.prirara.storykid.http.HttpCallback;
import com.prirara.storykid.http.HttpClient;

import java.util.List;

public class HomeViewModel extends CustomUiStatesViewModel {
    private MutableLiveData<List<StoryType>> storyTypeMutableLiveData;
    private MutableLiveData<List<AlbumBean>> albumLiveData;
    /**
     * Carries the whole response envelope rather than just the page, unlike the other two.
     */
    private MutableLiveData<ResponseBean<PageBean<AlbumBean>>> newData;

    public MutableLiveData<List<StoryType>> getStoryTypeMutableLiveData() {
        if(storyTypeMutableLiveData==null){
            storyTypeMutableLiveData=new MutableLiveData<>();
        }
        return storyTypeMutableLiveData;
    }

    public MutableLiveData<List<AlbumBean>> getAlbumLiveData() {
        if(albumLiveData==null){
            albumLiveData=new MutableLiveData<>();
        }
        return albumLiveData;
    }

    public MutableLiveData<ResponseBean<PageBean<AlbumBean>>> getNewLiveData() {
        if(newData==null){
            newData=new MutableLiveData<>();
        }
        return newData;
    }

    public void getStoryType() {
        GET(HttpClient.getStoryApi().getStoryType(), new HttpCallback<List<StoryType>>() {
            @Override
            public void onSuccess(List<StoryType> bean) {
                setUiSuccess();
                storyTypeMutableLiveData.postValue(bean);
            }

            @Override
            public void onError(String msg) {
                setUiError(msg);
            }
        },true);
    }

    /**
     * Both getLike and getAlbumByTag publish into the same albumLiveData, so an observer of it
     * cannot tell which request a list came from.
     */
    public void getLike(int userId,int num){
        GET(HttpClient.getStoryApi().getLike(userId,num), new HttpCallback<List<AlbumBean>>() {
            @Override
            public void onSuccess(List<AlbumBean> bean) {
                setUiSuccess();
                albumLiveData.setValue(bean);
            }

            @Override
            public void onError(String msg) {
                setUiError(msg);
            }
        },true);
    }
    public void getAlbumByTag(int id) {
        GET(HttpClient.getStoryApi().getAlbumsByTag(id), new HttpCallback<List<AlbumBean>>() {

            @Override
            public void onSuccess(List<AlbumBean> bean) {
                setUiSuccess();
                albumLiveData.postValue(bean);
            }

            @Override
            public void onError(String msg) {
                setUiError(msg);
            }
        },true);
    }
    /**
     * page is passed through as the page to fetch. The whole response, including its code, is
     * published so the observer can tell success from failure.
     */
    public void getNewData(int page){
        // This request does not touch the UI state, and onError publishes nothing, so MainFragment
        // sees only responses that reach onSuccess and checks their code itself.
        GET(HttpClient.getStoryApi().getNew(page), new HttpCallback<ResponseBean<PageBean<AlbumBean>>>() {
            @Override
            public void onSuccess(ResponseBean<PageBean<AlbumBean>> bean) {
                newData.postValue(bean);
            }

            @Override
            public void onError(String msg) {

            }
        });
    }
}
