/*
 * Default skip test for a collection iterator listener; it returns false, so no item is skipped.
 */
package com.renrobex.callhelper;

import com.pelvaren.custom.utils.CollectionUtils;

public final class IteratorListenerHelper<T> {
    public static boolean shouldSkipItem(CollectionUtils.IteratorListener receiver, Object item) {
        return false;
    }
}
