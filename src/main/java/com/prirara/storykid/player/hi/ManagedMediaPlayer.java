/*
 * A MediaPlayer that records its own playback state as each control call goes through. Each
 * overridden call updates the state only after the superclass call returns, so a call that throws
 * leaves the state as it was. The player keeps the real completion callback for itself, marks the
 * state COMPLETED and then hands the event to the client's listener.
 */
package com.prirara.storykid.player.hi;

import android.media.MediaPlayer;
import android.os.PowerManager;

import com.blankj.utilcode.util.Utils;

import java.io.IOException;

public class ManagedMediaPlayer extends MediaPlayer implements MediaPlayer.OnCompletionListener {

    private PlayStatus                     mState;
    private MediaPlayer.OnCompletionListener mOnCompletionListener;



    public ManagedMediaPlayer() {

        mState = PlayStatus.IDLE;
        setWakeMode(Utils.getApp(), PowerManager.PARTIAL_WAKE_LOCK);
        // The superclass listener is set to this object; the public setter below only stores the
        // client's listener.
        super.setOnCompletionListener(this);
    }

    @Override
    public void setDataSource(String path)
            throws IOException, IllegalArgumentException, SecurityException, IllegalStateException {

        super.setDataSource(path);
        mState = PlayStatus.INITIALIZED;
    }

    @Override
    public void start() {
        super.start();
        mState = PlayStatus.STARTED;
    }

    @Override
    public void stop() throws IllegalStateException {
        super.stop();
        mState = PlayStatus.STOPPED;
    }

    @Override
    public void pause() throws IllegalStateException {
        super.pause();
        mState = PlayStatus.PAUSED;
    }

    @Override
    public void setOnCompletionListener(MediaPlayer.OnCompletionListener listener) {

        // Only stored here; it is called from onCompletion after the state has been updated.
        mOnCompletionListener = listener;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {

        mState = PlayStatus.COMPLETED;
        if (mOnCompletionListener != null) {
            mOnCompletionListener.onCompletion(mp);
        }
    }

    @Override
    public void reset() {
        super.reset();
        mState = PlayStatus.IDLE;
    }

    /**
     * The only way to reach LOAD_ERROR or VIP, since no method here assigns them.
     */
    public void setState(PlayStatus mState) {
        this.mState = mState;
    }

    public PlayStatus getState() {
        return mState;
    }

    public boolean isComplete() {
        return mState == PlayStatus.COMPLETED;
    }



    public enum PlayStatus {
        IDLE, INITIALIZED, STARTED, PAUSED, STOPPED, COMPLETED, LOAD_ERROR, VIP;
    }
}
