/*
 * Adds progress callbacks on top of the play-state hooks. It observes the shared progress LiveData
 * for this activity's lifecycle and calls progressChange only when the value differs from the last
 * one handled.
 */
package com.prirara.storykid.base;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.prirara.storykid.utils.GlobalLiveData;

public abstract class PlayStateProgressActivity<T extends ViewDataBinding, K extends UiStatesViewModel> extends PlayStateActivity<T, K>{

    private final MutableLiveData<Integer> progress = GlobalLiveData.getInstance().getProgressLiveData();
    private int lastProgress = 0;

    @Override
    protected void initListener() {
        super.initListener();

        progress.observe(this,p->{
            // lastProgress starts at 0, so for values 0, 30, 30 and 31 only 30 and 31 reach
            // progressChange.
            if (p == lastProgress) return;

            progressChange(p);
            lastProgress = p;
        });

    }

    protected abstract void progressChange(int p);

}
