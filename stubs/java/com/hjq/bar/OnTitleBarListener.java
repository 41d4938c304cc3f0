/*
 * Stand-in for TitleBar (getActivity, JitPack com.github.getActivity:TitleBar 9.x+), which Maven Central
 * does not serve. Written from the library's documented public API; only what this app calls.
 */
package com.hjq.bar;

/**
 * Clicks on a {@link TitleBar}'s items. The library's default methods are left out: the app calls none.
 */
public interface OnTitleBarListener {
}
