/*
 * Stand-in for XPopup 2.x (li-xiaojun / junixapp, JitPack com.github.li-xiaojun:XPopup), which Maven
 * Central does not serve. Written from the library's documented public API; only what this app calls.
 */
package com.lxj.xpopup.impl;

import android.content.Context;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.AttachPopupView;

/**
 * Popup that drops below an anchor and shades only the rest of the screen; the content comes from
 * getImplLayoutId().
 */
public class PartShadowPopupView extends AttachPopupView {

    public PartShadowPopupView(@NonNull Context context) {
        super(context);
    }
}
