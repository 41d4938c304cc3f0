/*
 * Wraps one key and value in a SimpleEntry and returns MapFactory.ofEntries of that single entry.
 */
package com.renrobex.callhelper;

import java.util.AbstractMap;
import java.util.Map;

public final class SingletonMapHelper2 {
    public static Map singletonMap(Object k, Object v) {
        return MapFactory.ofEntries(new Map.Entry[]{new AbstractMap.SimpleEntry<>(k, v)});
    }
}
