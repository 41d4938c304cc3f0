/*
 * Builds a map from one key-value pair by passing a single SimpleEntry to MapFactory.ofEntries.
 */
package com.renrobex.callhelper;

import java.util.AbstractMap;
import java.util.Map;

public final class SingleEntryMapFactory {

    public static Map singletonMap(Object key, Object value) {
        return MapFactory.ofEntries(new Map.Entry[]{new AbstractMap.SimpleEntry<>(key, value)});
    }
}
