/*
 * Fragment counterpart of BaseActivity. onCreateView returns a UILoader whose success view
 * inflates the binding. onActivityCreated then fetches the view model and runs listeners, data
 * loading, the UI-state observer and the initial loading state in that order. Unlike the activity,
 * it observes no error messages.
 */
package com.prirara.storykid.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.prirara.storykid.bean.UiStates;
import com.prirara.storykid.ui.view.UILoader;

public abstract class BaseFragment<T extends ViewDataBinding, K extends UiStatesViewModel> extends Fragment {

    protected T mBinding;
    protected K mViewModel;
    protected UILoader mUiLoader;
    protected AppCompatActivity mActivity;

    protected BaseFragment() {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host is not an AppCompatActivity.
        mActivity = (AppCompatActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A new loader is built on each onCreateView, so a recreated view also gets a new loader
        // and, once shown, a new binding.
        mUiLoader = new UILoader(getContext()) {
            @Override
            protected View getSuccessView(ViewGroup container) {
                mBinding = DataBindingUtil.inflate(getLayoutInflater(), getLayoutId(), mUiLoader, false);
                return mBinding.getRoot();
            }
        };
        mUiLoader.setOnRetryClickListener(this::onTry);
        return mUiLoader;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The cast is checked against UiStatesViewModel, the bound of K, so getViewModel must
        // return one.
        mViewModel = (K) getViewModel();
        this.initListener();
        this.initData();
        this.initUiViewModel();
        // The observer above delivers only once the fragment is started, so this loading state
        // shows first even if initData already posted a state; that state, as LiveData's latest
        // value, then replaces it.
        this.setUiDefault();
    }

    // 设置UI加载失败重试布局
    // 需要重试就复写这个方法和设置重试监听
    protected void onTry() {
    }

    /**
     * 设置Ui初始状态
     */
    protected void setUiDefault() {
        mUiLoader.loading();
    }

    // viewModel 视图状态改变监听
    protected void initUiViewModel() {
        mViewModel.getUiLiveData().observe(this, uiStates -> {
            // Load-more and any other states are ignored in this switch.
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

    protected abstract int getLayoutId();

    protected abstract void initData();

    protected abstract UiStatesViewModel getViewModel();

    protected abstract void initListener();

}
