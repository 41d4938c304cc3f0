/*
 * Stand-in for XPopup 2.x (li-xiaojun / junixapp, JitPack com.github.li-xiaojun:XPopup), which Maven
 * Central does not serve. Written from the library's documented public API; only what this app calls.
 */
package com.lxj.xpopup.core;

/**
 * Options the builder gives a popup.
 */
public class PopupInfo {

    /** Whether the back key closes the popup. */
    public Boolean isDismissOnBackPressed = true;

    /** Whether a touch outside the popup closes it. */
    public Boolean isDismissOnTouchOutside = true;

    /** Whether pressing a button closes the popup. */
    public Boolean autoDismiss = true;
}
