/*
 * Stand-in for AndroidPicker 4.x by gzu-liyujiang (JitPack com.github.gzu-liyujiang.AndroidPicker:
 * Common/WheelView/WheelPicker), which Maven Central does not serve. Written from the library's
 * documented public API; only what this app calls.
 */
package com.github.gzuliyujiang.wheelpicker.contract;

/**
 * Receives the time chosen when the time picker's ok button is pressed (hour 0 to 23).
 */
public interface OnTimePickedListener {

    void onTimePicked(int hour, int minute, int second);
}
