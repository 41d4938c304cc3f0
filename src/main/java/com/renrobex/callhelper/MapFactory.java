package com.renrobex.callhelper;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Builds a map from entries in their order, like Kotlin's mapOf(vararg pairs): null keys and
 * values are kept, and a repeated key keeps its last value.
 */
public final class MapFactory {

    @SafeVarargs
    public static <K, V> Map<K, V> ofEntries(Map.Entry<? extends K, ? extends V>... entries) {
        Map<K, V> map = new LinkedHashMap<>(entries.length * 2);
        for (Map.Entry<? extends K, ? extends V> entry : entries) {
            map.put(entry.getKey(), entry.getValue());
        }
        return map;
    }
}
