/*
 * Stand-in for AndroidPicker 4.x by gzu-liyujiang (JitPack com.github.gzu-liyujiang.AndroidPicker:
 * Common/WheelView/WheelPicker), which Maven Central does not serve. Written from the library's
 * documented public API; only what this app calls.
 */
package com.github.gzuliyujiang.wheelview.contract;

import com.github.gzuliyujiang.wheelview.widget.WheelView;

/**
 * Told when the user turns a wheel to another item.
 */
public interface OnWheelChangedListener {

    void onWheelSelected(WheelView view, int position);
}
