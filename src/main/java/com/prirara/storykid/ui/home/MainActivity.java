/*
 * Hosts the home screen: a tab strip of story categories over a ViewPager2 of category pages, plus
 * the base class's playback bar. initData requests the categories, and their arrival through the
 * view model builds the tabs and pager together in initTab. The activity also watches the global
 * sleep timer to stop playback, and it needs a second back press within two seconds to shut down
 * the player, the database and the app.
 */
package com.prirara.storykid.ui.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.util.Log;

import androidx.lifecycle.Observer;
import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.prirara.storykid.R;
import com.prirara.storykid.base.BasePlayBottomActivity;
import com.prirara.storykid.bean.StoryType;
import com.prirara.storykid.dao.DbProvider;
import com.prirara.storykid.databinding.ActivityMainBinding;
import com.prirara.storykid.player.hi.AudioPlayer;
import com.prirara.storykid.ui.play.PlayTimer;
import com.prirara.storykid.ui.user.UserActivity;
import com.prirara.storykid.ui.view.FloatButtonLayout;
import com.prirara.storykid.utils.GlobalUserLiveData;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.BezierPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class MainActivity extends BasePlayBottomActivity<ActivityMainBinding, HomeViewModel>   {

    /**
     * Time of the last back press that showed the exit hint; it starts at 0, so the first press
     * always shows the hint.
     */
    private long mPressedTime;
    /**
     * Kept in a field so onDestroy can detach the same instance that was registered with
     * observeForever.
     */
    private Observer<Long> timerObserver;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        GlobalUserLiveData.getInstance().clear();
        PlayTimer.getInstance().getTime().removeObserver(timerObserver);
    }


    @Override
    public void onBackPressed() {
        long currentTime = System.currentTimeMillis();
        // Example: the hint shows at 10000 ms, and a press at 11500 ms gives 1500 < 2000 and
        // exits; a press at 12500 ms instead shows the hint again and restarts the window from
        // 12500.
        if ((currentTime - mPressedTime) < 2000) {
            // The player's notification is cancelled and the player released before the database is
            // closed and the process exits.
            AudioPlayer.getInstance().getNotificationManager().cancel(AudioPlayer.NOTIFICATION_ID);
            AudioPlayer.getInstance().release();
            DbProvider.getInstance().close();
            AppUtils.exitApp();
        } else {
            // The hint asks the user to press again to exit.
            ToastUtils.showLong("再按一次退出!");
            mPressedTime = currentTime;
        }
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected HomeViewModel getViewModel() {
        return new HomeViewModel();
    }
    @Override
    protected void initListener() {
        super.initListener();
        initTopTitle();

        // observeForever is not bound to this activity's lifecycle, so onDestroy removes it. When
        // the countdown reaches 0, playback stops.
        PlayTimer.getInstance().getTime().observeForever(timerObserver = new Observer<Long>() {
            @Override
            public void onChanged(Long aLong) {
                // Only the exact value 0 stops playback; other ticks are ignored.
                if(aLong == 0L){
                    Log.e("倒计时","MainActivity close");
                    AudioPlayer.getInstance().stop();
                }
            }
        });
        // initTab runs again on every category emission, for example after onRetry, and rebuilds
        // the navigator and the pager adapter.
        mViewModel.getStoryTypeMutableLiveData().observe(this, this::initTab);
        mBinding.acMainIvPerson.setOnClickListener(v -> {
            startActivity(new Intent(this, UserActivity.class));
        });
    }

    @Override
    protected void initData() {
        mViewModel.getStoryType();
    }

    @Override
    protected FloatButtonLayout getFloatLayout() {
        return mBinding.bottomFloat;
    }


    @Override
    protected void onRetry() {
        // Retrying repeats the category request, and the existing observer rebuilds the tabs when
        // it succeeds.
        initData();
    }



    private void initTopTitle(){
        // The gradient width is estimated as text size times character count, e.g. 20 px text with
        // 4 characters gives an 80 px gradient; CLAMP holds the end colour past that point.
        float textWidth = mBinding.acMainTvTitle.getPaint().getTextSize() * mBinding.acMainTvTitle.length();
        LinearGradient linearGradient = new LinearGradient(0.0f, 0.0f, textWidth, 0.0f, Color.parseColor("#FFE6DAF6"), Color.parseColor("#FFD0B9F1"), Shader.TileMode.CLAMP);
        mBinding.acMainTvTitle.getPaint().setShader(linearGradient);
        // Redraw is needed because setting a shader on the paint does not itself refresh the view.
        mBinding.acMainTvTitle.invalidate();
    }


    private void initTab(List<StoryType> storyTypes) {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // The font is loaded once per initTab call and shared by every title view.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/fz.ttf");
        commonNavigator.setEnablePivotScroll(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // A null list yields no tabs here rather than an exception.
                return storyTypes == null ? 0 : storyTypes.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int i) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(Color.WHITE);
                colorTransitionPagerTitleView.setSelectedColor(Color.YELLOW);
                colorTransitionPagerTitleView.setText(storyTypes.get(i).getName());
                colorTransitionPagerTitleView.setTypeface(typeface);
                colorTransitionPagerTitleView.setTextSize(16);
                colorTransitionPagerTitleView.setShadowLayer(5f, 2f, 2f, 0x50000000);
                // Tapping a title selects the matching page; the page callback below then moves
                // the indicator.
                colorTransitionPagerTitleView.setOnClickListener(view -> mBinding.acMainVp.setCurrentItem(i));


                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                BezierPagerIndicator bezierPagerIndicator = new BezierPagerIndicator(context);
                bezierPagerIndicator.setColors(Color.YELLOW);
                return bezierPagerIndicator;
            }
        });
        mBinding.acMainTab.setNavigator(commonNavigator);
        // Forwards each ViewPager2 scroll event to the indicator strip, so its bezier indicator
        // and title colours follow swiping.
        mBinding.acMainVp.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                mBinding.acMainTab.onPageScrolled(position,positionOffset,positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                mBinding.acMainTab.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                mBinding.acMainTab.onPageScrollStateChanged(state);
            }
        });
        // Page count and fragment types come from HomeFragmentAdapter using the same list the
        // titles read, so tab i and page i stay aligned.
        mBinding.acMainVp.setAdapter(new HomeFragmentAdapter(getSupportFragmentManager(), getLifecycle(), storyTypes));
    }
}
