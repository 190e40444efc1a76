/*
 * Groups the player's state into one object: play mode, status, the story list with the index
 * being played, a duration and the current story. The setters only store values. Nothing checks
 * that playIndex lies inside storyList or that currStory is the story at that index.
 */
package com.prirara.storykid.bean;

import com.prirara.storykid.player.hi.AudioPlayer;
import com.prirara.storykid.player.hi.ManagedMediaPlayer;

import java.util.List;

public class PlayStateBean {
    private AudioPlayer.PlayMode playMode;                          //播放模式
    private ManagedMediaPlayer.PlayStatus playStatus;               //播放状态

    //播放列表
    private List<Story> storyList;
    /**
     * playIndex and duration are ints, so they read 0 until set, and 0 is also a valid first
     * index.
     */
    private int playIndex;
    private int duration;                                           //时长


    private Story currStory;

    public AudioPlayer.PlayMode getPlayMode() {
        return playMode;
    }

    public void setPlayMode(AudioPlayer.PlayMode playMode) {
        this.playMode = playMode;
    }

    public ManagedMediaPlayer.PlayStatus getPlayStatus() {
        return playStatus;
    }

    public void setPlayStatus(ManagedMediaPlayer.PlayStatus playStatus) {
        this.playStatus = playStatus;
    }

    public List<Story> getStoryList() {
        return storyList;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show through getStoryList.
     */
    public void setStoryList(List<Story> storyList) {
        this.storyList = storyList;
    }

    public int getPlayIndex() {
        return playIndex;
    }

    public void setPlayIndex(int playIndex) {
        this.playIndex = playIndex;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }


    public Story getCurrStory() {
        return currStory;
    }

    public void setCurrStory(Story currStory) {
        this.currStory = currStory;
    }


    @Override
    public String toString() {
        // Story does not override toString, so each listed story and currStory print as class name
        // and hash code.
        return "PlayStateBean{" +
                "playMode=" + playMode +
                ", playStatus=" + playStatus +
                ", storyList=" + storyList +
                ", playIndex=" + playIndex +
                ", duration=" + duration +
                ", currStory=" + currStory +
                '}';
    }
}
