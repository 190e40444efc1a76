/*
 * Keeps one shared sleep timer for playback. start replaces any running countdown with one that
 * publishes the remaining milliseconds each second through the LiveData from getTime. stop
 * publishes 0 and cancel publishes -1. When the countdown expires on its own, it publishes 0 and
 * resets timeState to NONE. timeState is only stored here for callers to read and set.
 */
package com.prirara.storykid.ui.play;

import android.os.CountDownTimer;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.prirara.storykid.ui.view.dialog.BottomTimerHolder;

public class PlayTimer {
    //定时器
    public  static PlayTimer playTimer = new PlayTimer();
    private MyCountDownTimer timer;
    private MutableLiveData<Long> liveData = new MutableLiveData<>();
    private BottomTimerHolder.TimeState timeState = BottomTimerHolder.TimeState.NONE;

    private PlayTimer() {
    }



    public void setTimeState(BottomTimerHolder.TimeState timeState) {
        this.timeState = timeState;
    }

    public BottomTimerHolder.TimeState getTimeState() {
        return timeState;
    }

    public static PlayTimer getInstance() {
        return playTimer;
    }

    public MutableLiveData<Long> getTime() {
        return liveData;
    }


    /**
     * Cancelling the old timer first keeps a single countdown feeding the LiveData.
     */
    public void start(long time) {
        //定时器
        if (timer != null) {
            timer.cancel();
        }
        timer = new MyCountDownTimer(time);
        timer.start();
    }
    public void stop(){
        if(timer != null){
            liveData.setValue(0L);
            timer.cancel();
        }
    }

    /**
     * stop and cancel emit only once a timer has been started. timer is not cleared afterwards, so
     * later calls emit again.
     */
    public void cancel(){
        if(timer != null){
            liveData.setValue(-1L);
            timer.cancel();
        }
    }

    private class MyCountDownTimer extends CountDownTimer {

        public MyCountDownTimer(long millisInFuture) {
            super(millisInFuture, 1000);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (liveData != null) {
                Log.e("倒计时", "" + millisUntilFinished);
                liveData.setValue(millisUntilFinished);
            }
        }

        @Override
        public void onFinish() {
            timeState = BottomTimerHolder.TimeState.NONE;
            liveData.postValue(0L);
        }
    }
}
