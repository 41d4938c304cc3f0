/*
 * Returns the map that MapFactory.ofEntries builds from a one-element array holding the key and
 * value.
 */
package com.renrobex.callhelper;

import java.util.AbstractMap;
import java.util.Map;

public final class SingletonMapHelper3 {
    public static Map singletonMap(Object k, Object v) {
        return MapFactory.ofEntries(new Map.Entry[]{new AbstractMap.SimpleEntry<>(k, v)});
    }
}
