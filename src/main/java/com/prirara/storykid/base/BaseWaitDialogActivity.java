/*
 * Shows UI states as a modal wait dialog over a success view that stays visible, instead of
 * switching the loader. Loading shows the dialog, and success or error dismiss it after waitDelay
 * milliseconds. Errors also show a toast, and empty states do nothing.
 */
package com.prirara.storykid.base;

import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.ToastUtils;
import com.lxj.xpopup.core.BasePopupView;
import com.prirara.storykid.ui.view.XDialog;
import com.prirara.storykid.ui.view.dialog.WaitHolder;

public abstract class BaseWaitDialogActivity<T extends ViewDataBinding, K extends UiStatesViewModel> extends BaseActivity<T, K> {

    private BasePopupView waitDialog;

    @Override
    protected void initListener() {
        super.initListener();
        // 初始化动画
        waitDialog = XDialog.show(this, new WaitHolder(this));
    }

    @Override
    protected void setUiDefault() {
        // The content view is shown at once; loading is signalled only by the dialog.
        mUiLoader.success();
    }

    @Override
    protected void uiEmpty() {

    }

    @Override
    protected void uiLoading() {
        // The isShow checks keep repeated states from showing or dismissing the dialog twice.
        if (!waitDialog.isShow())
            waitDialog.show();
    }

    @Override
    protected void uiSuccess() {
        if (waitDialog.isShow())
            if (waitDelay() > 0)
                waitDialog.delayDismiss(waitDelay());
            else
                waitDialog.dismiss();
    }

    @Override
    protected void uiError(String msg) {
        if (waitDialog.isShow())
            if (waitDelay() > 0)
                waitDialog.delayDismiss(waitDelay());
            else
                waitDialog.dismiss();

        ToastUtils.showShort(msg);
    }

    // 等待延时消失
    protected int waitDelay() {
        // In milliseconds; returning 0 or less makes success and error dismiss the dialog
        // immediately.
        return 300;
    }

}
