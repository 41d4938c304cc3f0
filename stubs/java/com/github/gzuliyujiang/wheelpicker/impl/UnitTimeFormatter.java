/*
 * Stand-in for AndroidPicker 4.x by gzu-liyujiang (JitPack com.github.gzu-liyujiang.AndroidPicker:
 * Common/WheelView/WheelPicker), which Maven Central does not serve. Written from the library's
 * documented public API; only what this app calls.
 */
package com.github.gzuliyujiang.wheelpicker.impl;

import com.github.gzuliyujiang.wheelpicker.contract.TimeFormatter;

/**
 * Shows time items with their Chinese unit: "08点", "05分", "30秒".
 */
public class UnitTimeFormatter implements TimeFormatter {

    @Override
    public String formatHour(int hour) {
        return pad(hour) + "点";
    }

    @Override
    public String formatMinute(int minute) {
        return pad(minute) + "分";
    }

    @Override
    public String formatSecond(int second) {
        return pad(second) + "秒";
    }

    private static String pad(int value) {
        return value < 10 ? "0" + value : String.valueOf(value);
    }
}
