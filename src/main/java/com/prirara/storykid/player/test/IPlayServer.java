/*
 * Playback commands that the service carries out: playing, pausing, stopping, skipping, seeking,
 * and reading the current state and metadata.
 */
package com.prirara.storykid.player.test;

import android.support.v4.media.MediaMetadataCompat;

import com.prirara.storykid.bean.Story;

/**
 * 实现播放响应Service
 **/
public interface IPlayServer {

    void play();
    void play(MediaMetadataCompat data);
    void play(Story data);
    void pause();
    void stop();
    void skipToNext();
    void skipToPrevious();
    void seekTo(long position);
    int getCurrentState();
    MediaMetadataCompat getCurrentMetadata();
}
