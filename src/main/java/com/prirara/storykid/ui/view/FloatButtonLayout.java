package com.prirara.storykid.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Layer over a screen's content that takes floating controls such as the mini-player bar; each
 * child places itself by its layout_gravity.
 */
public class FloatButtonLayout extends FrameLayout {

    public FloatButtonLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
