/*
 * Stand-in for AndroidPicker 4.x by gzu-liyujiang (JitPack com.github.gzu-liyujiang.AndroidPicker:
 * Common/WheelView/WheelPicker), which Maven Central does not serve. Written from the library's
 * documented public API; only what this app calls.
 */
package com.github.gzuliyujiang.wheelpicker.contract;

/**
 * Receives the date chosen when the date picker's ok button is pressed (month and day count from 1).
 */
public interface OnDatePickedListener {

    void onDatePicked(int year, int month, int day);
}
