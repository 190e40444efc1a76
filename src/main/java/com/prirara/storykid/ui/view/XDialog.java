/*
 * Wraps an existing popup view in an XPopup builder and returns it configured. The two helpers
 * differ only in outside-touch dismissal and entry animation.
 */
package com.prirara.storykid.ui.view;

import androidx.appcompat.app.AppCompatActivity;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupAnimation;

public class XDialog {

    public static BasePopupView showBottom(AppCompatActivity activity, BasePopupView view) {
        return new XPopup.Builder(activity).dismissOnTouchOutside(true).asCustom(view);
    }

    /**
     * Outside touches are ignored, so only the popup's own controls close it; it scales and fades
     * in from the center.
     */
    public static BasePopupView show(AppCompatActivity activity, BasePopupView view) {
        return new XPopup.Builder(activity).dismissOnTouchOutside(false).popupAnimation(PopupAnimation.ScaleAlphaFromCenter).asCustom(view);
    }

}
