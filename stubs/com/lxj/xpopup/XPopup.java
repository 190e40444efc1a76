/*
 * Stand-in for XPopup (com.lxj.xpopup), which no registry serves. XPopup.Builder collects the
 * popup settings this app uses and hands them to a custom popup, which it returns unshown.
 */
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupAnimation;

/**
 * Entry point for building popups.
 */
public class XPopup {

    private XPopup() {
    }

    /**
     * Collects settings; asCustom copies the ones that were set onto the popup.
     */
    public static class Builder {

        // null means "not set", so the popup keeps its own value.
        private Boolean dismissOnTouchOutside;

        public Builder(Context context) {
        }

        /**
         * Whether a tap on the dark area outside the popup's view closes it.
         */
        public Builder dismissOnTouchOutside(boolean dismissOnTouchOutside) {
            this.dismissOnTouchOutside = dismissOnTouchOutside;
            return this;
        }

        /**
         * The stand-in shows and hides popups without animation.
         */
        public Builder popupAnimation(PopupAnimation popupAnimation) {
            return this;
        }

        /**
         * Applies the settings to popupView and returns it. It is not shown; call show() on it.
         * The popup may already be showing, in which case the settings take effect at once.
         */
        public BasePopupView asCustom(BasePopupView popupView) {
            if (dismissOnTouchOutside != null) {
                popupView.setDismissOnTouchOutside(dismissOnTouchOutside);
            }
            return popupView;
        }
    }
}
