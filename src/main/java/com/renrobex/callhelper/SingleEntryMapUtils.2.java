package com.renrobex.callhelper;

import java.util.AbstractMap;
import java.util.Map;

public final class SingleEntryMapUtils {

    /**
     * Another copy of the single-pair map wrapper over EntryMaps.
     */
    public static Map singletonMap(Object key, Object value) {
        return EntryMaps.ofEntries(new Map.Entry[]{new AbstractMap.SimpleEntry<>(key, value)});
    }
}
