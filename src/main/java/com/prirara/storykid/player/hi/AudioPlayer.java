/*
 * Drives one ManagedMediaPlayer, made on first use, over a list of stories, keeping the queue, the
 * index being played, the album and the loop mode as shared state. play resets the player, sets
 * the story's audio and prepares it asynchronously; onPrepared starts it, starts the once-a-second
 * progress task and posts a notification, and onCompletion picks the next index by mode. Each
 * state change is published as a fresh PlayStateBean snapshot to GlobalLiveData. setQueue must
 * come before play, next or previous, which do nothing while the queue is null.
 */
package com.prirara.storykid.player.hi;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.blankj.utilcode.util.Utils;
import com.prirara.storykid.R;
import com.prirara.storykid.bean.AlbumBean;
import com.prirara.storykid.bean.PlayStateBean;
import com.prirara.storykid.bean.Story;
import com.prirara.storykid.player.test.AppConfig;
import com.prirara.storykid.player.test.Constants;
import com.prirara.storykid.utils.GlobalLiveData;

import java.util.List;

/**
 * The one player of the app. It plays a queue of stories and publishes every change of state to
 * GlobalLiveData, where the screens follow it.
 */
public class AudioPlayer implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener {

    public enum PlayMode {
        /**
         * 列表循环
         */
        LOOP,
        /**
         * 单曲循环
         */
        REPEAT
    }

    public static final int NOTIFICATION_ID = 1;
    /**
     * The same id names the channel made in getNotificationManager and the one the builder in
     * showNotification posts to; from API 26 a notification needs a registered channel to show.
     */
    private static final String CHANNEL_ID = "default";

    private static AudioPlayer audioPlayer;

    /**
     * Made by getPlayer and set back to null by release, so code outside the player's own
     * callbacks reaches it through getPlayer or after a null check.
     */
    private ManagedMediaPlayer mediaPlayer;
    private List<Story> queue;
    /**
     * Index into queue of the story played or last asked for; setQueue puts it back to 0 and play
     * only changes it after a range check.
     */
    private int queueIndex;
    private AlbumBean currentAlbum;
    private PlayMode playMode;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Reposts itself every 1000 ms while the player is STARTED and ends by itself otherwise, so a
     * pause stops the ticks without removing them; startTimer begins a new chain.
     */
    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            if (mediaPlayer == null || mediaPlayer.getState() != ManagedMediaPlayer.PlayStatus.STARTED) {
                return;
            }
            GlobalLiveData.getInstance().getProgressLiveData().setValue(getCurrentPosition());
            handler.postDelayed(this, 1000);
        }
    };

    private AudioPlayer() {
        // Restores the saved mode, LOOP when none is saved; valueOf throws if the saved text is
        // not a PlayMode name.
        playMode = PlayMode.valueOf(AppConfig.get(Constants.PLAY_MODE, PlayMode.LOOP.name()));
    }

    public static synchronized AudioPlayer getInstance() {
        if (audioPlayer == null) {
            audioPlayer = new AudioPlayer();
        }
        return audioPlayer;
    }

    private ManagedMediaPlayer getPlayer() {
        if (mediaPlayer == null) {
            mediaPlayer = new ManagedMediaPlayer();
            mediaPlayer.setOnPreparedListener(this);
            mediaPlayer.setOnCompletionListener(this);
            mediaPlayer.setOnErrorListener(this);
        }
        return mediaPlayer;
    }

    public PlayMode getPlayMode() {
        return playMode;
    }

    /**
     * The mode is kept in the play config, so it survives a restart.
     */
    public void setPlayMode(PlayMode playMode) {
        this.playMode = playMode;
        AppConfig.save(Constants.PLAY_MODE, playMode.name());
    }

    public void setQueue(List<Story> queue) {
        this.queue = queue;
        // A new queue always starts from index 0; the player is not touched until play is called.
        this.queueIndex = 0;
    }

    public List<Story> getQueue() {
        return queue;
    }

    public int getQueueIndex() {
        return queueIndex;
    }

    public void setCurrentAlbum(AlbumBean currentAlbum) {
        this.currentAlbum = currentAlbum;
    }

    public AlbumBean getCurrentAlbum() {
        return currentAlbum;
    }

    /**
     * Plays the story at index. A story without audio is for VIP only: it is not played, and the
     * state becomes VIP.
     */
    public void play(int index) {
        // No queue or an out-of-range index leaves the current playback and the index as they are.
        if (queue == null || index < 0 || index >= queue.size()) {
            return;
        }
        queueIndex = index;
        Story story = queue.get(index);
        ManagedMediaPlayer player = getPlayer();
        // The old story's ticks go first, and reset returns the player to the idle state that
        // setDataSource needs.
        handler.removeCallbacks(progressTask);
        player.reset();
        // A story without audio is a VIP one the user may not play; the player stays reset and no
        // notification is posted.
        if (TextUtils.isEmpty(story.getItemAudio())) {
            player.setState(ManagedMediaPlayer.PlayStatus.VIP);
            publish(ManagedMediaPlayer.PlayStatus.VIP);
            return;
        }
        try {
            player.setDataSource(story.getItemAudio());
            // Publishes the state ManagedMediaPlayer reports once the source is set, before
            // preparing finishes; onPrepared publishes again when playback starts.
            publish(player.getState());
            player.prepareAsync();
        } catch (Exception e) {
            // A bad source or a failing prepare ends in LOAD_ERROR instead of a crash; queueIndex
            // still points at this story, so playOrPause tries it again.
            player.setState(ManagedMediaPlayer.PlayStatus.LOAD_ERROR);
            publish(ManagedMediaPlayer.PlayStatus.LOAD_ERROR);
        }
    }

    public void playOrPause() {
        ManagedMediaPlayer player = getPlayer();
        // STARTED pauses and PAUSED resumes; any other state, such as IDLE, COMPLETED, VIP or
        // LOAD_ERROR, plays the story at queueIndex from its start.
        if (player.getState() == ManagedMediaPlayer.PlayStatus.STARTED) {
            player.pause();
            publish(player.getState());
        } else if (player.getState() == ManagedMediaPlayer.PlayStatus.PAUSED) {
            player.start();
            publish(player.getState());
            // Resuming has to start the progress task again, since it ended itself during the
            // pause.
            startTimer();
        } else {
            play(queueIndex);
        }
    }

    public void next() {
        if (queue == null || queue.isEmpty()) {
            return;
        }
        // Wraps past the end: with 5 stories, index 4 goes to (4 + 1) % 5 = 0.
        play((queueIndex + 1) % queue.size());
    }

    public void previous() {
        if (queue == null || queue.isEmpty()) {
            return;
        }
        // Adding the size before the modulo keeps the result non-negative: with 5 stories, index 0
        // goes to (0 - 1 + 5) % 5 = 4.
        play((queueIndex - 1 + queue.size()) % queue.size());
    }

    /**
     * @param percent position in percent of the duration, as the seek bar gives it
     */
    public void seekTo(int percent) {
        if (isPrepared()) {
            // Multiplies before dividing so integer division loses little: 50 percent of a 180000
            // ms story seeks to 180000 * 50 / 100 = 90000 ms.
            mediaPlayer.seekTo(getDuration() * percent / 100);
        }
    }

    /**
     * Duration of the current story in ms, 0 until it is prepared.
     */
    public int getDuration() {
        return isPrepared() ? mediaPlayer.getDuration() : 0;
    }

    /**
     * Position in the current story in ms, 0 until it is prepared.
     */
    public int getCurrentPosition() {
        return isPrepared() ? mediaPlayer.getCurrentPosition() : 0;
    }

    private boolean isPrepared() {
        if (mediaPlayer == null) {
            return false;
        }
        ManagedMediaPlayer.PlayStatus state = mediaPlayer.getState();
        // Duration and position are asked of the player only in these states, after preparing has
        // finished; everywhere else the getters answer 0.
        return state == ManagedMediaPlayer.PlayStatus.STARTED || state == ManagedMediaPlayer.PlayStatus.PAUSED
                || state == ManagedMediaPlayer.PlayStatus.COMPLETED;
    }

    public void stop() {
        if (!isPrepared()) {
            return;
        }
        // The ticks are removed here because the progress task would keep reading a stopped
        // player's position otherwise.
        handler.removeCallbacks(progressTask);
        mediaPlayer.stop();
        publish(mediaPlayer.getState());
    }

    public void release() {
        handler.removeCallbacks(progressTask);
        if (mediaPlayer != null) {
            // The next getPlayer then makes a new player and attaches the three listeners again.
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // IDLE is published even when there was no player, so observers always see the reset.
        publish(ManagedMediaPlayer.PlayStatus.IDLE);
    }

    /**
     * While a story plays, its position in ms goes to the progress live data once a second.
     */
    public void startTimer() {
        // Removing first keeps a single chain of ticks when startTimer is called twice in a row.
        handler.removeCallbacks(progressTask);
        handler.post(progressTask);
    }

    public NotificationManager getNotificationManager() {
        NotificationManager manager = (NotificationManager) Utils.getApp().getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists does not change its importance, so
            // calling this on every notification is allowed.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "消息", NotificationManager.IMPORTANCE_HIGH));
        }
        return manager;
    }

    private void showNotification(Story story) {
        Context context = Utils.getApp();
        Notification notification = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setAutoCancel(true)
                .setContentTitle("魔力睡前故事")
                .setContentText("正在播放：" + story.getItemName())
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.mipmap.app_icon)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.app_icon))
                .build();
        // Posting under the fixed NOTIFICATION_ID replaces the previous story's notification
        // instead of adding one more.
        getNotificationManager().notify(NOTIFICATION_ID, notification);
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Starting here is what turns play's asynchronous prepare into playback.
        mediaPlayer.start();
        publish(mediaPlayer.getState());
        startTimer();
        showNotification(queue.get(queueIndex));
    }

    /**
     * LOOP moves on to the next story, wrapping at the end; REPEAT plays the same one again.
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
        // COMPLETED is published before the next story is chosen, so observers see the end even
        // though play resets right after.
        publish(ManagedMediaPlayer.PlayStatus.COMPLETED);
        if (playMode == PlayMode.REPEAT) {
            play(queueIndex);
        } else {
            next();
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // Returning true below marks the error as handled, so MediaPlayer does not go on to call
        // onCompletion and jump to the next story.
        handler.removeCallbacks(progressTask);
        mediaPlayer.setState(ManagedMediaPlayer.PlayStatus.LOAD_ERROR);
        publish(ManagedMediaPlayer.PlayStatus.LOAD_ERROR);
        return true;
    }

    /**
     * Each call builds a new snapshot; the duration in it is 0 unless the player is in a prepared
     * state.
     */
    private void publish(ManagedMediaPlayer.PlayStatus status) {
        PlayStateBean bean = new PlayStateBean();
        bean.setPlayMode(playMode);
        bean.setPlayStatus(status);
        bean.setStoryList(queue);
        bean.setPlayIndex(queueIndex);
        bean.setDuration(getDuration());
        // The check covers a null or empty queue, where index 0 has no story.
        if (queue != null && queueIndex < queue.size()) {
            // the queue's own object, so that indexOf finds it
            bean.setCurrStory(queue.get(queueIndex));
        }
        GlobalLiveData.getInstance().getPlayBeanLiveData().setValue(bean);
    }
}
