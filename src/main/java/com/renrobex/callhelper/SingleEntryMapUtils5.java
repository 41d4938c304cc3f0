/*
 * Returns the MapFactory.ofEntries result for a one-element array holding a SimpleEntry of the key
 * and value.
 */
package com.renrobex.callhelper;

import java.util.AbstractMap;
import java.util.Map;

public final class SingleEntryMapUtils5 {
    public static Map wrapSingleEntry(Object key, Object value) {
        return MapFactory.ofEntries(new Map.Entry[]{new AbstractMap.SimpleEntry<>(key, value)});
    }
}
