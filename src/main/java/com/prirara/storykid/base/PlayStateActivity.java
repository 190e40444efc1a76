/*
 * Turns the shared PlayStateBean LiveData into one hook per player status. initListener registers
 * this activity as a forever observer, onChanged dispatches on the status and then records it in
 * lastPlayStatus, and onDestroy removes the observer. INITIALIZED passes the current story and
 * list to initPlay, and VIP calls buyVIP, which does nothing unless overridden.
 */
package com.prirara.storykid.base;

import android.util.Log;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.prirara.storykid.bean.PlayStateBean;
import com.prirara.storykid.bean.Story;
import com.prirara.storykid.player.hi.ManagedMediaPlayer;
import com.prirara.storykid.utils.GlobalLiveData;

import java.util.List;

public abstract class PlayStateActivity<T extends ViewDataBinding, K extends UiStatesViewModel> extends BaseActivity<T, K> implements Observer<PlayStateBean> {


    protected final MutableLiveData<PlayStateBean> stateLiveData = GlobalLiveData.getInstance().getPlayBeanLiveData();
    protected ManagedMediaPlayer.PlayStatus lastPlayStatus = ManagedMediaPlayer.PlayStatus.IDLE;


    @Override
    protected void initListener() {
        // observeForever delivers even while the activity is in the background, so the removal in
        // onDestroy is what stops callbacks after the activity is gone.
        stateLiveData.observeForever(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (stateLiveData != null)
            stateLiveData.removeObserver(this);
    }

    public MutableLiveData<PlayStateBean> getStateLiveData() {
        return stateLiveData;
    }

    @Override
    public void onChanged(PlayStateBean bean) {

        Log.e("playState", bean.toString());

        switch (bean.getPlayStatus()) {
            case INITIALIZED:
                initPlay(bean.getCurrStory(), bean.getStoryList());
                break;
            case STARTED:
                startPlay();
                break;
            case PAUSED:
                pausePlay();
                break;
            case COMPLETED:
                completePlay();
                break;
            case STOPPED:
                stopPlay();
                break;
            case LOAD_ERROR:
                errorPlay();
                break;
            case IDLE:
                idle();
                break;
            case VIP:
                buyVIP();
                break;
        }

        // Updated after the hook runs, so a hook can compare the new status with lastPlayStatus,
        // for example to tell a resume from PAUSED apart from a first start.
        lastPlayStatus = bean.getPlayStatus();

    }


    protected abstract void startPlay();

    protected abstract void pausePlay();

    protected abstract void errorPlay();

    protected abstract void completePlay();

    protected abstract void stopPlay();

    protected abstract void idle();

    protected void buyVIP() {
    }

    protected abstract void initPlay(Story currStory, List<Story> list);


}
