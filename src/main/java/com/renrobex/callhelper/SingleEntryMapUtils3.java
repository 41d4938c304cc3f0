/*
 * Wraps the key and value in a single SimpleEntry and returns the map MapFactory.ofEntries makes
 * from that one-entry array.
 */
package com.renrobex.callhelper;

import java.util.AbstractMap;
import java.util.Map;

public final class SingleEntryMapUtils3 {
    public static Map wrapSingleEntry(Object key, Object value) {
        return MapFactory.ofEntries(new Map.Entry[]{new AbstractMap.SimpleEntry<>(key, value)});
    }
}
