/*
 * Shows a static help page under the header title "帮助中心", building a plain UiStatesViewModel and
 * switching straight to the success state.
 */
package com.prirara.storykid.ui.user;

import com.prirara.storykid.R;
import com.prirara.storykid.base.BaseHeadActivity;
import com.prirara.storykid.base.UiStatesViewModel;
import com.prirara.storykid.databinding.ActivityHelpBinding;

public class UserHelpActivity extends BaseHeadActivity<ActivityHelpBinding, UiStatesViewModel> {

    @Override
    protected UiStatesViewModel getViewModel() {
        return new UiStatesViewModel();
    }

    @Override
    protected void setUiDefault() {
        // There is no data to load, so the content is shown at once instead of a loading or empty
        // state.
        uiSuccess();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_help;
    }

    @Override
    protected CharSequence getTitleName() {
        return "帮助中心";
    }

}
