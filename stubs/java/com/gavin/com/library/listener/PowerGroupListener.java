/*
 * Stand-in for StickyDecoration (Gavin-ZYX, JitPack com.github.Gavin-ZYX:StickyDecoration 1.5.x),
 * which Maven Central does not serve. Written from the library's documented public API; only what
 * this app calls.
 */
package com.gavin.com.library.listener;

import android.view.View;

/**
 * Tells PowerfulStickyDecoration which group each adapter position belongs to and gives the
 * group's header view.
 */
public interface PowerGroupListener {

    /**
     * @return the group of the item; items in a row with equal names share one header, null: no group
     */
    String getGroupName(int position);

    /**
     * @return the header view of the group starting at position, or null for no header
     */
    View getGroupView(int position);
}
