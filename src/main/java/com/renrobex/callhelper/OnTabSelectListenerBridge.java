/*
 * Static tab-selected hook for a tab listener whose empty body ignores the position.
 */
package com.renrobex.callhelper;

import com.pelvaren.tablayout.listener.OnTabSelectListener;

public final class OnTabSelectListenerBridge {
    public static void onTabSelected(OnTabSelectListener receiver, int position) {
    }
}
