/*
 * Popup that only inflates the wait layout and adds no logic of its own, so showing and dismissing
 * it is left to whoever creates it.
 */
package com.prirara.storykid.ui.view.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BasePopupView;
import com.prirara.storykid.R;

public class WaitHolder extends BasePopupView {

    public WaitHolder(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getPopupLayoutId() {
        return R.layout.dialog_wait;
    }
}
