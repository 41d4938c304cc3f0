/*
 * Wraps one key and value in a SimpleEntry array and returns the map MapFactory.ofEntries builds
 * from it.
 */
package com.renrobex.callhelper;

import java.util.AbstractMap;
import java.util.Map;

public final class SingleEntryMapBuilder {

    public static Map singletonMap(Object key, Object value) {
        return MapFactory.ofEntries(new Map.Entry[]{new AbstractMap.SimpleEntry<>(key, value)});
    }
}
