/*
 * Stand-in for EasyWindow (getActivity, JitPack com.github.getActivity:EasyWindow 10.x-11.x), which Maven
 * Central does not serve. Written from the library's documented public API; only what this app calls.
 */
package com.hjq.window;

/**
 * A floating window. The stand-in has no window behind it.
 */
public class EasyWindow<X extends EasyWindow<?>> {

    /**
     * Lifecycle of a window (create, show, hide, dismiss, key events). The library's default
     * methods are left out: the app calls none.
     */
    public interface OnWindowLifecycle {
    }
}
