/*
 * Shows one album's stories: enter() reads the album from the "album" extra, and initData and
 * onRetry ask the view model to load the stories for that album's id. The list arrives through
 * onChanged, which fills the RecyclerView and the intro texts. A wait dialog is shown by uiLoading
 * and dismissed by uiSuccess or uiError. Tapping Play All or a playable row starts PlayActivity
 * with the story list, a start position and the album, all as JSON extras.
 */
package com.prirara.storykid.ui.ablum;

import android.content.Intent;
import android.text.TextUtils;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.lxj.xpopup.core.BasePopupView;
import com.prirara.storykid.R;
import com.prirara.storykid.base.BasePlayBottomActivity;
import com.prirara.storykid.bean.AlbumBean;
import com.prirara.storykid.bean.Story;
import com.prirara.storykid.databinding.ActivityAlbumBinding;
import com.prirara.storykid.ui.play.PlayActivity;
import com.prirara.storykid.ui.view.FloatButtonLayout;
import com.prirara.storykid.ui.view.XDialog;
import com.prirara.storykid.ui.view.dialog.TipHolder;
import com.prirara.storykid.ui.view.dialog.WaitHolder;

import java.util.List;

public class AlbumActivity extends BasePlayBottomActivity<ActivityAlbumBinding, AlbumViewModel> implements Observer<List<Story>> {

    /**
     * Parsed from the "album" extra in enter(); its id drives every load, and it is forwarded to
     * PlayActivity.
     */
    private AlbumBean albumBean;
    /**
     * Stays null until the first story list arrives, which is why the Play All handler checks it.
     */
    private AlbumAdapter mAdapter;
    private BasePopupView waitDialog;

    @Override
    protected FloatButtonLayout getFloatLayout() {
        return mBinding.bottomFloat;
    }

    @Override
    protected void initListener() {
        super.initListener();
        enter();
        // Plays the whole list from index 0; if no list has arrived yet, the click does nothing.
        mBinding.acAlbumBtnPlayAll.setOnClickListener(v -> {
            if (mAdapter == null) {
                return;
            }
            List<Story> data = mAdapter.getData();
            Intent intent = new Intent(this, PlayActivity.class);
            intent.putExtra("data", GsonUtils.toJson(data));
            intent.putExtra("position", 0);
            intent.putExtra("album", GsonUtils.toJson(albumBean));
            startActivity(intent);
        });

        // Created before observing, so the loading, success and error callbacks have a dialog to
        // show or dismiss.
        waitDialog = XDialog.show(this, new WaitHolder(this));
        // observeForever ignores the activity lifecycle, so the activity stays an observer until
        // onDestroy removes it.
        mViewModel.getStoryLiveData().observeForever(this);
    }

    @Override
    protected void onRetry() {
        super.onRetry();
        mViewModel.getAlbumById(albumBean.getAlbumId());
    }

    @Override
    protected void initData() {
        mViewModel.getAlbumById(albumBean.getAlbumId());
    }

    @Override
    protected void uiSuccess() {
        waitDialog.dismiss();
    }

    @Override
    protected void setUiDefault() {
        // The default state is the loader's success state; progress is shown through the wait
        // dialog instead.
        mUiLoader.success();
    }

    @Override
    protected void uiLoading() {
        waitDialog.show();
    }

    @Override
    protected void uiError(String e) {
        waitDialog.dismiss();
        ToastUtils.showShort(e);
    }

    @Override
    protected void uiEmpty() {

    }

    @Override
    protected AlbumViewModel getViewModel() {
        return new AlbumViewModel();
    }

    private void enter() {
        // The album arrives as a Gson JSON string under "album"; the same key carries it on to
        // PlayActivity.
        String albumJson = getIntent().getStringExtra("album");
        if (albumJson == null) {
            finish();
        }

        albumBean = GsonUtils.fromJson(albumJson, AlbumBean.class);
        mBinding.acAlbumTvTitle.setText(albumBean.getAlbumName());
        Glide.with(this).load(albumBean.getAlbumCover()).into(mBinding.acAlbumIv);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mViewModel.getStoryLiveData().removeObserver(this);
    }

    @Override
    public void onChanged(List<Story> stories) {
        // A new layout manager and adapter are built on each emission, so every reload replaces
        // the rows and their click listener.
        mBinding.acAlbumRec.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new AlbumAdapter();
        mAdapter.setNewInstance(stories);

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Story item = mAdapter.getData().get(position);
            String itemAudio = item.getItemAudio();
            // An empty audio URL marks a locked story, the same test AlbumAdapter uses to show the
            // lock icon, so the purchase tip opens instead of the player.
            if (TextUtils.isEmpty(itemAudio)) {
                //付费错误
                XDialog.show(this, TipHolder.buyVIP(this)).show();
                return;
            }

            Intent intent = new Intent(this, PlayActivity.class);
            // The full list goes with the tapped index, so the player starts at that row; tapping
            // the third row sends position 2.
            intent.putExtra("data", GsonUtils.toJson(stories));
            intent.putExtra("position", position);
            intent.putExtra("album", GsonUtils.toJson(albumBean));
            startActivity(intent);
        });
        mBinding.acAlbumRec.setAdapter(mAdapter);
        // With an empty list the adapter is still set, so the rows are cleared, but the intro
        // texts keep what they held before.
        if (stories.isEmpty()) {
            return;
        }
        // Album text comes from the first story; literal backslash-n sequences in it become real
        // line breaks.
        String albumIntroduction = stories.get(0).getAlbumIntroduction().replace("\\n", "\n");
        mBinding.acAlbumTvInfo.setText(albumIntroduction);
        mBinding.acAlbumTvInfoSub.setText(stories.get(0).getAlbumSubTitle());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_album;
    }
}
