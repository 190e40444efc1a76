/*
 * Player screen that mirrors the shared AudioPlayer. The base class reports each playback state
 * change through overridden callbacks, and each one switches the controls and the spinning cover
 * animator to match. init either starts a new queue from JSON intent extras or, without them,
 * rebuilds the view from the last PlayStateBean in stateLiveData. Buttons forward to AudioPlayer
 * and PlayTimer, while LiveData observers fill the recommendation grid, the sleep-timer label and
 * the like icon. onDestroy stops the animator and frees the player only when no state exists or it
 * is still INITIALIZED.
 */
package com.prirara.storykid.ui.play;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.SeekBar;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.core.BasePopupView;
import com.prirara.storykid.R;
import com.prirara.storykid.base.PlayStateProgressActivity;
import com.prirara.storykid.bean.AdBean;
import com.prirara.storykid.bean.AlbumBean;
import com.prirara.storykid.bean.PlayStateBean;
import com.prirara.storykid.bean.Story;
import com.prirara.storykid.dao.DbProvider;
import com.prirara.storykid.databinding.ActivityPlayBinding;
import com.prirara.storykid.player.hi.AudioPlayer;
import com.prirara.storykid.player.hi.ManagedMediaPlayer;
import com.prirara.storykid.ui.view.XDialog;
import com.prirara.storykid.ui.view.dialog.BottomPlayHolder;
import com.prirara.storykid.ui.view.dialog.BottomTimerHolder;
import com.prirara.storykid.ui.view.dialog.TipHolder;
import com.prirara.storykid.utils.AdUtils;
import com.prirara.storykid.utils.RoutUtils;
import com.prirara.storykid.utils.StringUtils;

import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class PlayActivity extends PlayStateProgressActivity<ActivityPlayBinding, PlayViewModel> {
    /**
     * Seek bar value where the user let go. progressChange keeps the bar at a 0-100 percent, and
     * that value goes unchanged to seekTo.
     */
    private int progress;
    /**
     * Cover URL of the last story shown; initPlay compares against it to skip reloading both cover
     * images.
     */
    private String lastCover = "";
    /**
     * Upgrade prompt, built on first need and reused.
     */
    private BasePopupView buyVIP;
    /**
     * Rotates the round cover. The anim helpers do nothing while it is null, as it is before
     * initAnim and after onDestroy.
     */
    private ObjectAnimator objectAnimator;
    private AlbumBean albumBean;
    /**
     * Whether the current album is in the local likes database, as last reported by the observer
     * in init.
     */
    private boolean dbLike;
    /**
     * Current album's likes query, held so a new intent can detach its observer.
     */
    private LiveData<AlbumBean> likeLiveData;

    @Override
    protected PlayViewModel getViewModel() {
        return new PlayViewModel();
    }

    @Override
    protected void setUiDefault() {
        mUiLoader.success();
    }

    @Override
    protected void initListener() {
        super.initListener();
        AdBean helloAd = AdUtils.getInstance().getHelloAd();
        // The ad card shows only when AdUtils returns an ad, and its label starts with the ad's
        // getTimes value.
        if (helloAd != null) {
            mBinding.acPlayAd.setVisibility(View.VISIBLE);
            mBinding.acPlayAdTiems.setText(helloAd.getTimes() + "已领\n每天都可以领");

            mBinding.acPlayAd.setOnClickListener(v -> {
                //统计广告
                AdUtils.getInstance().clickAd(helloAd.getId());
                RoutUtils.goWeb(helloAd.getUrl());
            });
        } else {
            mBinding.acPlayAd.setVisibility(View.GONE);
        }
        // The animator is created once here, so every play callback drives the same instance.
        initAnim();
        mBinding.acPlayIvLike.setOnClickListener(v -> {
            if (dbLike) {
                DbProvider.getInstance().del(albumBean);
            } else {
                DbProvider.getInstance().insert(albumBean);
            }
        });
        // Each emission builds a new three-column grid and adapter; a tapped cell opens that
        // album.
        mViewModel.getMutableLiveData().observe(this, albumBeans -> {
            mBinding.acPlayLike.setLayoutManager(new GridLayoutManager(PlayActivity.this,3));
            LikeAdapter likeAdapter = new LikeAdapter(albumBeans);
            mBinding.acPlayLike.setAdapter(likeAdapter);
            likeAdapter.setOnItemClickListener((adapter, view, position) -> RoutUtils.goAlbum(PlayActivity.this,((AlbumBean) adapter.getData().get(position))));
        });

        PlayTimer.getInstance().getTime().observe(this, aLong -> {
            // 0 means the timer stopped or ran out and -1 means it was cancelled, so both hide the
            // label. Any other value is milliseconds left: 90500 shows as 90 seconds after integer
            // division.
            if (aLong == 0) {
                mBinding.acPlayTimerTv.setVisibility(View.INVISIBLE);
                return;
            }
            if(aLong == -1){
                mBinding.acPlayTimerTv.setVisibility(View.INVISIBLE);
                return;
            }
            mBinding.acPlayTimerTv.setVisibility(View.VISIBLE);
            mBinding.acPlayTimerTv.setText("倒计时:" + StringUtils.formatSeconds(aLong / 1000));
        });
        mBinding.acPlayLeft.setOnClickListener(v -> finish());
        mBinding.acPlayTimer.setOnClickListener(v -> {
            XDialog.showBottom(this, new BottomTimerHolder(this).show());
        });
        // Confirming emits -1 through cancel, which hides the label, and resets the stored timer
        // option to NONE.
        mBinding.acPlayTimerTv.setOnClickListener(v -> XDialog.show(this,new TipHolder(this, "取消定时吗？", "确定要取消定时吗？", confirmView -> {
            PlayTimer.getInstance().cancel();
            PlayTimer.getInstance().setTimeState(BottomTimerHolder.TimeState.NONE);
        })).show());
        mBinding.acPlayIvMod.setOnClickListener(v -> {
            // Toggles between list loop and single repeat. Any other mode is left alone, though
            // showMode still refreshes the icon.
            switch (AudioPlayer.getInstance().getPlayMode()) {
                case LOOP:
                    AudioPlayer.getInstance().setPlayMode(AudioPlayer.PlayMode.REPEAT);
                    break;
                case REPEAT:
                    AudioPlayer.getInstance().setPlayMode(AudioPlayer.PlayMode.LOOP);
                    break;
                default:
                    break;
            }
            showMode(true);
        });
        mBinding.acPlayMenuIv.setOnClickListener(v -> {
            List<Story> storyList = AudioPlayer.getInstance().getQueue();
            // The dialog gets a one-based index of the current track; with no queue, nothing
            // opens.
            int pos = AudioPlayer.getInstance().getQueueIndex() + 1;
            if (storyList != null) {
                XDialog.showBottom(this, new BottomPlayHolder(this, storyList, pos)).show();
            }
        });
        mBinding.acPlayPlayBtn.setOnClickListener(v -> AudioPlayer.getInstance().playOrPause());
        mBinding.acPlayNext.setOnClickListener(v -> {
            // The cover rotation ends before the track switches.
            endAnim();
            AudioPlayer.getInstance().next();
        });
        mBinding.acPlayPre.setOnClickListener(v -> {
            endAnim();
            AudioPlayer.getInstance().previous();
        });
        mBinding.acPlaySeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Seeks only when the drag ends, so the player does not jump at every step while
                // the user drags.
                progress = seekBar.getProgress();
                AudioPlayer.getInstance().seekTo(progress);
            }

        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the intent lets init read the new extras instead of the ones that first
        // launched the screen.
        setIntent(intent);
        init();
    }

    public void init() {
        Intent intent = getIntent();
        String data = intent.getStringExtra("data");
        // A data extra asks for a new queue; without it the screen resumes whatever AudioPlayer is
        // already doing.
        if (data != null) {
            int pos = intent.getIntExtra("position", 0);
            String album = intent.getStringExtra("album");
            Log.e("生命init", pos + "");
            Log.e("生命init", album);
            // data is a JSON list of Story and album a JSON AlbumBean. Album and queue are set
            // before play, with position defaulting to 0.
            List<Story> stories = GsonUtils.fromJson(data, new TypeToken<List<Story>>() {
            }.getType());
            albumBean = GsonUtils.fromJson(album, AlbumBean.class);
            AudioPlayer.getInstance().setCurrentAlbum(albumBean);
            AudioPlayer.getInstance().setQueue(stories);
            AudioPlayer.getInstance().play(pos);
        } else {
            // stateLiveData holds the base class's latest player state; if it is empty, nothing is
            // restored and albumBean keeps its previous value.
            PlayStateBean value = stateLiveData.getValue();
            if (value != null) {
                initPlay(value.getCurrStory(), value.getStoryList());
                // initPlay disables the controls; the current state enables them again
                onChanged(value);
                AudioPlayer.getInstance().startTimer();
                albumBean = AudioPlayer.getInstance().getCurrentAlbum();
            }
        }
        // Without an album there is nothing to recommend or mark as liked.
        if (albumBean == null){
            return;
        }
        // Asks for 3 albums, one row of the three-column grid.
        mViewModel.getLike(albumBean.getAlbumId(),3);
        Glide.with(this).load(albumBean.getAlbumCover()).into(mBinding.acPlayIvBgLast);
        // dbLike and the like icon follow this database query, and the like button relies on that
        // flag. Inserting or deleting triggers the observer, which flips both. A new intent drops
        // the previous album's query first.
        if (likeLiveData != null) {
            likeLiveData.removeObservers(this);
        }
        likeLiveData = DbProvider.getInstance().getDao().findById(albumBean.getAlbumId());
        likeLiveData.observe(this, likedAlbum -> {
            if(likedAlbum != null){
                Log.e("故事测试",likedAlbum.toString());
                mBinding.acPlayIvLike.setImageResource(R.drawable.svg_like);
                dbLike = true;
            }else{
                Log.e("故事测试","kong");
                mBinding.acPlayIvLike.setImageResource(R.drawable.svg_no_like);
                dbLike = false;
            }

        });
    }

    @Override
    protected void initData() {
        init();
    }

    @Override
    protected void progressChange(int progress) {
        // A zero duration would divide by zero. Example: progress 30000 ms of a 120000 ms track
        // shows 30 seconds and sets the bar to 25.
        if (AudioPlayer.getInstance().getDuration() != 0) {
            mBinding.acPlayCurTime.setText(StringUtils.formatSeconds((progress/1000)));
            int percent = (int) ((float) progress / (float)AudioPlayer.getInstance().getDuration() * 100);
            mBinding.acPlaySeek.setProgress(percent);
        }
    }

    /**
     * Picks the mode icon from AudioPlayer's current mode; tips adds a toast, passed only when the
     * user changed the mode.
     */
    private void showMode(boolean tips) {
        switch (AudioPlayer.getInstance().getPlayMode()) {
            case LOOP:
                mBinding.acPlayIvMod.setImageResource(R.drawable.svg_list_loop);
                if (tips) ToastUtils.showShort("列表循环");
                break;
            case REPEAT:
                mBinding.acPlayIvMod.setImageResource(R.drawable.svg_one_loop);
                if (tips) ToastUtils.showShort("单曲循环");
                break;
            default:
                break;
        }
    }

    @Override
    protected void buyVIP() {
        if (buyVIP == null) {
            buyVIP = XDialog.show(this, TipHolder.buyVIP(this));
        }
        buyVIP.show();
        // The UI drops to paused, yet next and previous stay enabled so another story can be
        // picked.
        pausePlay();
        mBinding.acPlayNext.setEnabled(true);
        mBinding.acPlayPre.setEnabled(true);
        // Cancel, start, then pause puts the rotation back at 0 and holds it there, so a later
        // resume continues from the start.
        if (objectAnimator != null) {
            objectAnimator.cancel();
            objectAnimator.start();
            objectAnimator.pause();
        }
    }

    @Override
    protected void initPlay(Story currStory, List<Story> stories) {
        // Controls stay disabled and the play button hidden while the new story loads. startPlay,
        // pausePlay, stopPlay and errorPlay enable next and previous again.
        mBinding.acPlayNext.setEnabled(false);
        mBinding.acPlayPre.setEnabled(false);
        mBinding.acPlaySeek.setEnabled(false);
        mBinding.acPlaySeek.setProgress(0);
        mBinding.acPlayPlayBtn.setVisibility(View.INVISIBLE);

        showMode(false);
        String cover = currStory.getItemCover();
        // Shows the one-based position in the queue: the third of ten stories reads 3/10. A story
        // that indexOf cannot find shows 0.
        mBinding.acPlayTvCur.setText(String.format("播放：%d/%d", stories.indexOf(currStory) + 1, stories.size()));
        mBinding.acPlayTvItemTitle.setText(currStory.getItemName());
        // The images reload only when the cover URL changes.
        if (!cover.equals(lastCover)) {
            // The same cover loads twice: blurred for the background and circle-cropped for the
            // rotating disc.
            Glide.with(this)
                    .load(cover)
                    .transition(DrawableTransitionOptions.withCrossFade(800))
                    .apply(RequestOptions.bitmapTransform(new BlurTransformation(10, 10)))
                    .into(mBinding.acPlayIvBg);

            Glide.with(this)
                    .load(cover)
                    .transition(DrawableTransitionOptions.withCrossFade(800))
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(mBinding.acPlayIvRound);
        }
        lastCover = cover;
    }

    @Override
    protected void startPlay() {
        // Coming back from pause continues the rotation where it stopped; any other earlier state
        // restarts it at 0.
        if (lastPlayStatus == ManagedMediaPlayer.PlayStatus.PAUSED) {
            resumeAnim();
        } else {
            startAnim();
        }
        mBinding.acPlayNext.setEnabled(true);
        mBinding.acPlayPre.setEnabled(true);
        mBinding.acPlaySeek.setEnabled(true);
        mBinding.acPlayPlayBtn.setVisibility(View.VISIBLE);
        mBinding.acPlayPlayBtn.setImageResource(R.drawable.shape_pause);
        // Durations arrive in milliseconds and are shown as whole seconds.
        mBinding.acPlayAllTime.setText(StringUtils.formatSeconds((AudioPlayer.getInstance().getDuration() / 1000)));
        mBinding.acPlayCurTime.setText(StringUtils.formatSeconds((AudioPlayer.getInstance().getCurrentPosition() / 1000)));
    }

    @Override
    protected void pausePlay() {
        // Controls stay usable while paused; only the icon changes to play.
        pauseAnim();
        mBinding.acPlayNext.setEnabled(true);
        mBinding.acPlayPre.setEnabled(true);
        mBinding.acPlaySeek.setEnabled(true);
        mBinding.acPlayPlayBtn.setVisibility(View.VISIBLE);
        mBinding.acPlayPlayBtn.setImageResource(R.drawable.shape_play);
    }

    @Override
    protected void stopPlay() {
        // After a stop, the seek bar is reset and locked until playback starts again.
        endAnim();
        mBinding.acPlayPlayBtn.setVisibility(View.VISIBLE);
        mBinding.acPlayPlayBtn.setImageResource(R.drawable.shape_play);
        mBinding.acPlayNext.setEnabled(true);
        mBinding.acPlayPre.setEnabled(true);
        mBinding.acPlaySeek.setEnabled(false);
        mBinding.acPlaySeek.setProgress(0);
    }

    @Override
    protected void errorPlay() {
        // Unlike stopPlay, this leaves the seek bar's enabled state and position as they were.
        endAnim();
        mBinding.acPlayNext.setEnabled(true);
        mBinding.acPlayPre.setEnabled(true);
        mBinding.acPlayPlayBtn.setVisibility(View.VISIBLE);
        mBinding.acPlayPlayBtn.setImageResource(R.drawable.shape_play);
        ToastUtils.showLong("播放错误！请稍后再试！");
    }

    @Override
    protected void completePlay() {
        // Completion only halts the rotation; the controls keep what the last callback set.
        pauseAnim();
    }

    private void initAnim() {
        if (objectAnimator == null) {
            // One full turn every 36 seconds, repeated without end at a constant speed because of
            // the linear interpolator.
            objectAnimator = ObjectAnimator.ofFloat(mBinding.acPlayIvRound, "Rotation", 0f, 360f);
            objectAnimator.setRepeatCount(-1);
            objectAnimator.setInterpolator(new LinearInterpolator());
            objectAnimator.setDuration(36 * 1000);
        }
    }

    private void resumeAnim() {
        if (objectAnimator != null) objectAnimator.resume();
    }

    private void endAnim() {
        // end jumps the animator to its final value and stops it, unlike pause, which holds the
        // current angle for resume.
        if (objectAnimator != null) objectAnimator.end();
    }

    private void startAnim() {
        if (objectAnimator != null) objectAnimator.start();
    }

    private void pauseAnim() {
        if (objectAnimator != null) objectAnimator.pause();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_play;
    }

    @Override
    protected void idle() {

    }

    @Override
    protected void uiLoading() {

    }

    @Override
    protected void uiEmpty() {

    }

    @Override
    protected void uiError(String msg) {

    }

    @Override
    protected void uiSuccess() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The animator is cancelled and dropped, which turns the anim helpers into no-ops.
        if (objectAnimator != null) {
            objectAnimator.cancel();
            objectAnimator = null;
        }
        // The player is freed when no state was published or it never got past INITIALIZED;
        // otherwise playback keeps going after the screen closes.
        PlayStateBean value = stateLiveData.getValue();
        if(value == null){
            AudioPlayer.getInstance().release();
            return;
        }
        if (value.getPlayStatus() == ManagedMediaPlayer.PlayStatus.INITIALIZED){
            AudioPlayer.getInstance().release();
        }
    }
}
