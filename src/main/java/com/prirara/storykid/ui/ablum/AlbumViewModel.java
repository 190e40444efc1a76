/*
 * Loads an album's stories over HTTP using the saved token and publishes them through a lazily
 * created LiveData that AlbumActivity observes. Success sets the UI success state and errors set
 * the UI error state, which drive the activity's wait dialog.
 */
package com.prirara.storykid.ui.ablum;

import androidx.lifecycle.MutableLiveData;

import com.prirara.storykid.base.UiStatesViewModel;
import com.prirara.storykid.bean.Story;
import com.prirara.storykid.http.HttpCallback;
import com.prirara.storykid.http.HttpClient;
import com.prirara.storykid.utils.MySpUtils;

import java.util.List;

public class AlbumViewModel extends UiStatesViewModel {

    private MutableLiveData<List<Story>> storyLiveData;

    /**
     * Created on first call, so the activity and the request callback share one instance.
     */
    public MutableLiveData<List<Story>> getStoryLiveData() {
        if (storyLiveData == null) {
            storyLiveData = new MutableLiveData<>();
        }
        return storyLiveData;
    }

    public void getAlbumById(int id) {
        GET(HttpClient.getStoryApi().getAlbumById(MySpUtils.getToken(), id), new HttpCallback<List<Story>>() {
            @Override
            public void onSuccess(List<Story> stories) {
                setUiSuccess();
                // postValue hands the list to the main thread, so this works whichever thread the
                // callback runs on.
                getStoryLiveData().postValue(stories);
            }

            @Override
            public void onError(String error) {
                setUiError(error);
            }
        }, true);
    }
}
