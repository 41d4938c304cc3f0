/*
 * Supplies no-op setters for an IIndicator's current index, visibility and scrollability. The
 * indicator is never touched, so these calls change no state.
 */
package com.renrobex.callhelper;

import com.pelvaren.custom.widget.tablayout.indicator.IIndicator;

/**
 * pelvaren {@link com.pelvaren.custom.widget.tablayout.indicator.IIndicator} 接口的默认空实现。
 */
public final class IndicatorHelper {

    public static void setCurrentIndex(IIndicator indicator, int index) {
        // 空
    }

    public static void setVisible(IIndicator indicator, boolean visible) {
        // 空
    }

    public static void setScrollable(IIndicator indicator, boolean scrollable) {
        // 空
    }
}
