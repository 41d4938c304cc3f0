/*
 * Builds a one-entry map by passing a single key-value entry to MapFactory.ofEntries.
 */
package com.renrobex.callhelper;

import java.util.AbstractMap;
import java.util.Map;

public final class SingletonMapHelper7 {
    public static Map singletonMap(Object k, Object v) {
        return MapFactory.ofEntries(new Map.Entry[]{new AbstractMap.SimpleEntry<>(k, v)});
    }
}
