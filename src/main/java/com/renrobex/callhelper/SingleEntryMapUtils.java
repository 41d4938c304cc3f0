/*
 * Two static builders with identical bodies. Each wraps the key and value in one
 * AbstractMap.SimpleEntry inside a one-element array and returns whatever MapFactory.ofEntries
 * builds from that array.
 */
package com.renrobex.callhelper;

import java.util.AbstractMap;
import java.util.Map;

public final class SingleEntryMapUtils {
    public static Map wrapSingleEntry(Object key, Object value) {
        return MapFactory.ofEntries(new Map.Entry[]{new AbstractMap.SimpleEntry<>(key, value)});
    }

    public static Map singletonMap(Object key, Object value) {
        return MapFactory.ofEntries(new Map.Entry[]{new AbstractMap.SimpleEntry<>(key, value)});
    }
}
