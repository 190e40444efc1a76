/*
 * Stand-in for XPopup (com.lxj.xpopup), which no registry serves. BottomPopupView is a
 * BasePopupView whose own view spans the full width at the bottom of the page.
 */
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

/**
 * A popup sheet at the bottom of the page. Subclasses give their layout in getImplLayoutId().
 */
public class BottomPopupView extends BasePopupView {

    public BottomPopupView(Context context) {
        super(context);
    }

    /**
     * Layout of the sheet, inflated on the first show. 0 means none.
     */
    protected int getImplLayoutId() {
        return 0;
    }

    @Override
    protected int getPopupLayoutId() {
        return getImplLayoutId();
    }

    @Override
    int getContentGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    boolean isContentFullWidth() {
        return true;
    }
}
