/*
 * Shows static text under the base header activity with the title 用户协议. The layout needs no data,
 * so the view model is a plain UiStatesViewModel, and setUiDefault goes straight to the success
 * state without any loading step.
 */
package com.prirara.storykid.ui.user;

import com.prirara.storykid.R;
import com.prirara.storykid.base.BaseHeadActivity;
import com.prirara.storykid.base.UiStatesViewModel;
import com.prirara.storykid.databinding.ActivityServiceBinding;

/**
 * Service terms and privacy policy; its text is a string resource.
 */
public class ServiceActivity extends BaseHeadActivity<ActivityServiceBinding, UiStatesViewModel> {

    @Override
    protected UiStatesViewModel getViewModel() {
        return new UiStatesViewModel();
    }

    @Override
    protected void setUiDefault() {
        uiSuccess();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_service;
    }

    @Override
    protected CharSequence getTitleName() {
        return "用户协议";
    }
}
