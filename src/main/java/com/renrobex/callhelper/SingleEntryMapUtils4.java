/*
 * Puts the key and value into one SimpleEntry, places it in an array and returns
 * MapFactory.ofEntries of that array.
 */
package com.renrobex.callhelper;

import java.util.AbstractMap;
import java.util.Map;

public final class SingleEntryMapUtils4 {
    public static Map wrapSingleEntry(Object key, Object value) {
        return MapFactory.ofEntries(new Map.Entry[]{new AbstractMap.SimpleEntry<>(key, value)});
    }
}
