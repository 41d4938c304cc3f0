/*
 * Stand-in for XPopup 2.x (li-xiaojun / junixapp, JitPack com.github.li-xiaojun:XPopup), which Maven
 * Central does not serve. Written from the library's documented public API; only what this app calls.
 */
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;

/**
 * Popup that rises from the bottom of the screen; the content comes from getImplLayoutId().
 */
public class BottomPopupView extends BasePopupView {

    public BottomPopupView(@NonNull Context context) {
        super(context);
    }

    /** The layout of the popup's content; 0 for none. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Inflates the content on the first show; subclasses call super before looking up views. */
    @Override
    protected void onCreate() {
        super.onCreate();
        if (getChildCount() == 0 && getImplLayoutId() != 0) {
            LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, true);
        }
    }
}
