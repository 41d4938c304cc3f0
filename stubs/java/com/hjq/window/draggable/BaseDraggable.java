/*
 * Stand-in for EasyWindow (getActivity, JitPack com.github.getActivity:EasyWindow 10.x-11.x), which Maven
 * Central does not serve. Written from the library's documented public API; only what this app calls.
 */
package com.hjq.window.draggable;

/**
 * Base of the window drag handlers.
 */
public abstract class BaseDraggable {

    /**
     * Drag start, move and end of a window. The library's default methods are left out: the app
     * calls none.
     */
    public interface DraggingCallback {
    }
}
