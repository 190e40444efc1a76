/*
 * Runs the splash screen: it fetches app info, then offers an update or checks the stored token,
 * while ads load alongside. Home opens only once the ads have loaded and a valid user has come
 * back, either at once or after a skippable five-second ad countdown. A missing or rejected token
 * sends the user to login, and a blocked account stops on a message. Other failures show a retry
 * button that clears both flags and runs initData again.
 */
package com.prirara.storykid.ui.hello;

import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;

import com.blankj.utilcode.util.AppUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.prirara.storykid.R;
import com.prirara.storykid.base.BaseActivity;
import com.prirara.storykid.bean.AdBean;
import com.prirara.storykid.bean.UserBean;
import com.prirara.storykid.databinding.ActivityHelloBinding;
import com.prirara.storykid.ui.home.MainActivity;
import com.prirara.storykid.ui.userinfo.UserInfoActivity;
import com.prirara.storykid.ui.view.MyDialogPlus;
import com.prirara.storykid.utils.AdUtils;
import com.prirara.storykid.utils.GlobalUserLiveData;
import com.prirara.storykid.utils.MySpUtils;
import com.prirara.storykid.utils.RoutUtils;

public class HelloActivity extends BaseActivity<ActivityHelloBinding, HelloViewModel> {

    /**
     * Set by the ad observer; together with userLoaded it gates intoHome, and uiError clears both
     * before a retry.
     */
    private boolean adsLoaded = false;
    private boolean userLoaded = false;
    /**
     * Set when intoHome goes on, so replies that come in later do not start it again.
     */
    private boolean homeOpened = false;
    /**
     * Runs 5000 ms with 1000 ms ticks; it is set to null once the user skips or taps the ad, so a
     * second click does not cancel it again.
     */
    private AdTimer adtimer = new AdTimer(5000, 1000);

    @Override
    protected void initBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).navigationBarColor(R.color.white).navigationBarDarkIcon(true).init();
    }

    @Override
    protected HelloViewModel getViewModel() {
        return new HelloViewModel();
    }

    @Override
    protected void initListener() {
        //初始化
        String appVersionName = AppUtils.getAppVersionName();
        mBinding.acHelloTvVer.setText(appVersionName);

        // When app info arrives it is stored globally first; an update dialog replaces the token
        // check if the installed version code is lower than the server's.
        mViewModel.getLiveData().observe(this, appBean -> {
            GlobalUserLiveData.getInstance().setAppBean(appBean);
            //检查版本
            int appVersionCode = AppUtils.getAppVersionCode();
            if (appVersionCode < appBean.getCode()) {
                MyDialogPlus.upDateDialog(HelloActivity.this, appBean).show();
            } else {
                //检查token
                checkToken();
            }
        });

        //检验ad
        AdUtils.getInstance().getAdBeans().observe(this, adBeans -> {
            adsLoaded = true;
            this.intoHome();
        });

        //token
        GlobalUserLiveData.getInstance().getUser().observe(this, userBean -> {
            //登录
            if (userBean.getCode() == 5001) {
                //token错误,去登陆
                goLogin();
                return;
            }

            // Code 5001 has already gone to login; any other code that is not 200 leads to the
            // retry state.
            if (userBean.getCode() != 200) {
                //超时等错误
                uiError("");
                return;
            }

            //状态
            if (userBean.getData().getState() == UserBean.UserState.BLOCK) {
                //封禁
                mBinding.acHelloBtn.setText("已被封禁,无法使用！");
                return;
            }

            //成功
            userLoaded = true;
            this.intoHome();
        });

    }

    @Override
    protected void initData() {
        mViewModel.getApp();
        AdUtils.getInstance().initAd();
    }

    private void intoHome() {
        // Ad and user replies can arrive in either order, so both observers call this, and only a
        // call with both flags set goes on.
        if (!(adsLoaded && userLoaded) || homeOpened)
            return;
        homeOpened = true;

        mBinding.acHelloAnim.setVisibility(View.GONE);
        mBinding.acHelloBtn.setText("1001夜好故事，陪你每一天。");

        AdBean helloAd = AdUtils.getInstance().getHelloAd();
        // Without a splash ad the home screen opens at once and no countdown starts.
        if (helloAd == null) {
            //无ad
            goHome();
            return;
        }

        //广告展示
        mBinding.acHelloAd.setVisibility(View.VISIBLE);
        mBinding.acHelloAdTiemr.setVisibility(View.VISIBLE);
        adtimer.start();
        // The countdown label also works as a skip button.
        mBinding.acHelloAdTiemr.setOnClickListener(v -> {
            if (adtimer != null) {
                adtimer.cancel();
                adtimer = null;
            }
            goHome();
        });

        mBinding.acHelloAd.setOnClickListener(v -> {
            // stop the countdown so it does not reopen the home screen later
            if (adtimer != null) {
                adtimer.cancel();
                adtimer = null;
            }
            goHome();
            RoutUtils.goWeb(helloAd.getUrl());
            AdUtils.getInstance().clickAd(helloAd.getId());
        });
    }

    private void goHome() {
        Intent intent = new Intent(this, MainActivity.class);
        // NEW_TASK with CLEAR_TASK removes the splash and any earlier screens from the back stack.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    private void checkToken() {
        if (!MySpUtils.checkToken()) {
            //token为空
            goLogin();
        } else {
            //检查token是否正确
            GlobalUserLiveData.getInstance().netUser();
        }
    }

    private void goLogin() {
        Intent intent = new Intent(this, UserInfoActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    protected void setUiDefault() {
        mUiLoader.success();
    }

    @Override
    protected void uiLoading() {

    }

    @Override
    protected void uiSuccess() {

    }

    @Override
    protected void uiError(String e) {
        // Both flags are cleared so that, after a retry, intoHome waits for fresh ad and user
        // replies.
        adsLoaded = false;
        userLoaded = false;
        mBinding.acHelloAnim.setVisibility(View.GONE);
        mBinding.acHelloBtn.setText("加载异常，点我重试！");
        // Retry shows the animation again and repeats both requests through initData.
        mBinding.acHelloBtn.setOnClickListener(v -> {
            mBinding.acHelloAnim.setVisibility(View.VISIBLE);
            initData();
        });
    }

    @Override
    public void onBackPressed() {
        finish();
        System.exit(0);
    }

    @Override
    protected void uiEmpty() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hello;
    }

    public class AdTimer extends CountDownTimer {

        /**
         * @param millisInFuture    总时长
         * @param countDownInterval 间隔时间
         */
        public AdTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, so 4999 ms left shows as 4 seconds.
            long seconds = millisUntilFinished / 1000;
            mBinding.acHelloAdTiemr.setText("跳过" + seconds + "秒");
        }

        @Override
        public void onFinish() {
            // Reached only if the timer was not cancelled by a skip or an ad tap.
            goHome();
        }
    }
}
