/*
 * Base activity that puts each screen inside a UILoader, which switches between loading, empty,
 * error and success views, and drives that switch from the view model's UI-state LiveData.
 * onCreate fixes the order: bars, view model, loader, content view, observers, default loading
 * state, then subclass listeners and data. The binding T is inflated by the loader's success view.
 * Subclasses supply the layout id and view model and may override the ui hooks or initContentView
 * to present states differently.
 */
package com.prirara.storykid.base;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.prirara.storykid.R;
import com.prirara.storykid.bean.UiStates;
import com.prirara.storykid.ui.view.UILoader;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

public abstract class BaseActivity<T extends ViewDataBinding, K extends UiStatesViewModel> extends AppCompatActivity {

    protected T mBinding;
    public K mViewModel;
    protected UILoader mUiLoader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.initBar();

        // With K bounded by UiStatesViewModel the cast checks against that class, so getViewModel
        // must return an object extending it or this line throws.
        mViewModel = (K) getViewModel();

        // Must run before setContentView, because the default initContentView returns mUiLoader
        // and the later steps call into it.
        this.initUiLoader();

        setContentView(initContentView());
        // Observers registered during onCreate get values only once the activity is started, so
        // the loading state set next shows first and the latest UI state then replaces it.
        this.initUiViewModel();
        this.setUiDefault();

        this.initListener();

        this.initData();

    }

    protected void initBar() {
        ImmersionBar.with(this)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .init();
    }


    protected View initContentView() {
        return mUiLoader;
    }

    protected void initListener() {

    }

    protected void initData() {

    }

    // 设置UI加载失败重试布局
    // 需要重试就复写这个方法和设置重试监听
    protected void onRetry() {
    }

    protected void initUiLoader() {
        mUiLoader = new UILoader(this) {
            @Override
            protected View getSuccessView(ViewGroup container) {
                // mBinding is assigned only here, so it stays null until the loader asks for its
                // success view; mUiLoader is passed as parent only for layout params, with attach
                // set to false.
                mBinding = DataBindingUtil.inflate(getLayoutInflater(), getLayoutId(), mUiLoader, false);
                return mBinding.getRoot();
            }
        };
        mUiLoader.setOnRetryClickListener(this::onRetry);
    }

    // viewModel 视图状态改变监听
    protected void initUiViewModel() {
        // error 消息
        mViewModel.getErrorMsg().observe(this, s -> ToastUtils.showShort(s));
        // ui 视图状态
        mViewModel.getUiLiveData().observe(this, uiStates -> {
            // States other than these four are ignored here; BasePageListActivity handles the
            // load-more states.
            switch (uiStates.getStates()) {
                case LOADING:
                    uiLoading();
                    break;
                case SUCCESS:
                    uiSuccess();
                    break;
                case EMPTY:
                    uiEmpty();
                    break;
                case ERROR:
                    uiError(uiStates.getMsg());
                    break;
            }
        });
    }

    protected abstract MyViewModel getViewModel();

    protected abstract int getLayoutId();

    /**
     * 设置Ui初始状态
     */
    protected void setUiDefault() {
        mUiLoader.loading();
    }

    protected void uiEmpty() {
        mUiLoader.empty();
    }

    protected void uiSuccess() {
        mUiLoader.success();
    }

    protected void uiLoading() {
        mUiLoader.loading();
    }

    protected void uiError(String msg) {
        mUiLoader.error(msg);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping with ViewPump routes this activity's layout inflation through ViewPump's
        // interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void onBackPressed() {
        // Android 10 上改用 finishAfterTransition 结束页面
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
            finishAfterTransition();
        } else {
            super.onBackPressed();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        // 取消网络请求
        mViewModel.destroyCall();
    }
}
