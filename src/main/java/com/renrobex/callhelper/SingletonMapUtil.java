/*
 * Wraps one key-value pair in a SimpleEntry and builds a map from it through MapFactory.ofEntries.
 */
package com.renrobex.callhelper;

import java.util.AbstractMap;
import java.util.Map;

public final class SingletonMapUtil {
    public static Map singletonMap(Object key, Object value) {
        return MapFactory.ofEntries(new Map.Entry[]{new AbstractMap.SimpleEntry<>(key, value)});
    }
}
