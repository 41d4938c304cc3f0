/*
 * Stand-in for XPopup 2.x (li-xiaojun / junixapp, JitPack com.github.li-xiaojun:XPopup), which Maven
 * Central does not serve. Written from the library's documented public API; only what this app calls.
 */
package com.lxj.xpopup.interfaces;

/**
 * Told when the popup's cancel button is pressed.
 */
public interface OnCancelListener {

    void onCancel();
}
