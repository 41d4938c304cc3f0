/*
 * Stand-in for AndroidPicker 4.x by gzu-liyujiang (JitPack com.github.gzu-liyujiang.AndroidPicker:
 * Common/WheelView/WheelPicker), which Maven Central does not serve. Written from the library's
 * documented public API; only what this app calls.
 */
package com.github.gzuliyujiang.wheelpicker.contract;

/**
 * Text shown for the hour, minute and second wheel items.
 */
public interface TimeFormatter {

    String formatHour(int hour);

    String formatMinute(int minute);

    String formatSecond(int second);
}
