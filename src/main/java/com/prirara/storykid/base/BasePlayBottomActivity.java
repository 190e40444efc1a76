/*
 * Adds a mini player bar to an activity. After the UILoader is built, the bar is inflated and
 * added to the subclass's FloatButtonLayout, and initListener observes the shared PlayStateBean
 * LiveData to show, hide and update it. The play button toggles the AudioPlayer singleton and
 * tapping the bar opens PlayActivity. A VIP status shows a reused purchase dialog instead, and the
 * last cover URL is kept so the images reload only when the cover changes.
 */
package com.prirara.storykid.base;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.lxj.xpopup.core.BasePopupView;
import com.prirara.storykid.R;
import com.prirara.storykid.bean.PlayStateBean;
import com.prirara.storykid.databinding.BottomPlayBinding;
import com.prirara.storykid.player.hi.AudioPlayer;
import com.prirara.storykid.player.hi.ManagedMediaPlayer;
import com.prirara.storykid.ui.play.PlayActivity;
import com.prirara.storykid.ui.view.FloatButtonLayout;
import com.prirara.storykid.ui.view.XDialog;
import com.prirara.storykid.ui.view.dialog.TipHolder;
import com.prirara.storykid.utils.GlobalLiveData;

import jp.wasabeef.glide.transformations.BlurTransformation;

public abstract class BasePlayBottomActivity<T extends ViewDataBinding, K extends UiStatesViewModel> extends BaseActivity<T, K> {

    /**
     * The same LiveData from the GlobalLiveData singleton that PlayStateActivity observes, so
     * every screen reads one player state.
     */
    private MutableLiveData<PlayStateBean> playStateBeanMutableLiveData = GlobalLiveData.getInstance().getPlayBeanLiveData();
    private BottomPlayBinding bottomPlayBinding;
    private BasePopupView buyVIP;
    private View bottomPlayBindingRoot;


    @Override
    protected void initUiLoader() {
        super.initUiLoader();
        // Runs inside onCreate before setContentView, so getFloatLayout must return a layout that
        // already exists at this point.
        getFloatLayout().addView(initBottomPlay());
    }

    // 初始化底部快捷播放控件
    private View initBottomPlay() {
        bottomPlayBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.bottom_play, mUiLoader, false);
        bottomPlayBinding.getRoot().setTag("float");
        bottomPlayBindingRoot = bottomPlayBinding.getRoot();
        return bottomPlayBindingRoot;
    }


    @Override
    protected void initListener() {

        // 初始化底部监听
        initBottomListener();

        playStateBeanMutableLiveData.observe(this, playStateBean -> {

            Log.e("底部播放", playStateBean.getPlayStatus().name());

            // IDLE returns early and leaves the bar as it already was.
            if (playStateBean.getPlayStatus() == ManagedMediaPlayer.PlayStatus.IDLE) {
                return;
            }
            if (playStateBean.getPlayStatus() == ManagedMediaPlayer.PlayStatus.VIP) {
                // The dialog is created on the first VIP status and reused on later ones.
                if (buyVIP == null)
                    buyVIP = XDialog.show(this, TipHolder.buyVIP(this));
                buyVIP.show();
                return;
            }

            // The null-story check must come before getItemCover below, which needs a current
            // story.
            if (playStateBean.getPlayStatus() == ManagedMediaPlayer.PlayStatus.LOAD_ERROR ||
                    playStateBean.getPlayStatus() == ManagedMediaPlayer.PlayStatus.STOPPED ||
                    playStateBean.getCurrStory() == null
            ) {
                bottomPlayBindingRoot.setVisibility(View.GONE);
                return;
            }

            bottomPlayBindingRoot.setVisibility(View.VISIBLE);

            // Paused shows the play icon, initialized hides the button, and any other status, such
            // as STARTED, shows the pause icon.
            if (playStateBean.getPlayStatus() == ManagedMediaPlayer.PlayStatus.PAUSED) {
                bottomPlayBinding.acMainIvPlay.setVisibility(View.VISIBLE);
                bottomPlayBinding.acMainIvPlay.setImageResource(R.drawable.svg_play);
            } else if (playStateBean.getPlayStatus() == ManagedMediaPlayer.PlayStatus.INITIALIZED) {
                bottomPlayBinding.acMainIvPlay.setVisibility(View.GONE);
            } else {
                bottomPlayBinding.acMainIvPlay.setVisibility(View.VISIBLE);
                bottomPlayBinding.acMainIvPlay.setImageResource(R.drawable.svg_pause);
            }

            String url = playStateBean.getCurrStory().getItemCover();

            // img holds the last loaded cover URL; it starts null, so the first cover always
            // loads, while play or pause changes with the same cover skip both loads.
            if (url.equals(img)) return;
            this.img = url;

            // The background gets a blur with radius 10 and sampling 10, and both images fade in
            // over 500 ms.
            Glide.with(this)
                    .load(url)
                    .transition(DrawableTransitionOptions.withCrossFade(500))
                    .apply(RequestOptions.bitmapTransform(
                            new BlurTransformation(10, 10))
                    )
                    .into(bottomPlayBinding.acMainIvBottomBg);

            Glide.with(this)
                    .load(url)
                    .transition(DrawableTransitionOptions.withCrossFade(500))
                    .into(bottomPlayBinding.animationView);
        });

    }

    private String img;

    protected abstract FloatButtonLayout getFloatLayout();


    // 初始化底部监听
    protected void initBottomListener() {
        // Reads the current value once: if no state was ever set, the bar starts hidden until the
        // observer shows it.
        PlayStateBean bean = playStateBeanMutableLiveData.getValue();
        if (bean == null)
            bottomPlayBindingRoot.setVisibility(View.GONE);

        bottomPlayBinding.acMainIvPlay.setOnClickListener(v -> {
            // 播放暂停事件
            AudioPlayer.getInstance().playOrPause();
        });

        bottomPlayBinding.bottomPlayLayout.setOnClickListener(v -> {
            // 跳转到播放页面
            startActivity(new Intent(this, PlayActivity.class));
        });
    }


}
