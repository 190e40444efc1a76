/*
 * Stand-in for XPopup (com.lxj.xpopup), which no registry serves. This enum names the popup
 * animation a builder may ask for; the stand-in popups do not animate.
 */
package com.lxj.xpopup.enums;

/**
 * Animation styles a popup may be given. Only the style this app uses is listed.
 */
public enum PopupAnimation {
    ScaleAlphaFromCenter,
}
