package com.pelvaren.common.filter.utils;

import java.util.Map;

/**
 * Helpers for filter query parameters.
 */
public final class FilterUtils {

    private FilterUtils() {
    }

    /**
     * Whether two parameter maps differ in any key or value. A null map equals an empty one.
     */
    public static boolean isChanged(Map<String, Object> oldParams, Map<String, Object> newParams) {
        boolean oldEmpty = oldParams == null || oldParams.isEmpty();
        boolean newEmpty = newParams == null || newParams.isEmpty();
        if (oldEmpty || newEmpty) {
            return oldEmpty != newEmpty;
        }
        return !oldParams.equals(newParams);
    }
}
