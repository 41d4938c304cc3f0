/*
 * Stand-in for AndroidPicker 4.x by gzu-liyujiang (JitPack com.github.gzu-liyujiang.AndroidPicker:
 * Common/WheelView/WheelPicker), which Maven Central does not serve. Written from the library's
 * documented public API; only what this app calls.
 */
package com.github.gzuliyujiang.wheelview.contract;

import androidx.annotation.NonNull;

/**
 * Turns a wheel item into the text shown for it.
 */
public interface WheelFormatter {

    String formatItem(@NonNull Object item);
}
