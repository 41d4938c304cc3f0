/*
 * Stand-in for AndroidPicker 4.x by gzu-liyujiang (JitPack com.github.gzu-liyujiang.AndroidPicker:
 * Common/WheelView/WheelPicker), which Maven Central does not serve. Written from the library's
 * documented public API; only what this app calls.
 */
package com.github.gzuliyujiang.wheelpicker.contract;

/**
 * Receives the item chosen when the option picker's ok button is pressed.
 */
public interface OnOptionPickedListener {

    void onOptionPicked(int position, Object item);
}
