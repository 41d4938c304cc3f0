package com.pelvaren.custom.utils;

import androidx.annotation.Nullable;

import java.util.Iterator;
import java.util.List;

/**
 * List helpers that work the same on every API level.
 */
public final class CollectionUtils {

    private CollectionUtils() {
    }

    /**
     * Removes from list every element the listener accepts; returns whether any was removed. A
     * null list is left alone.
     */
    public static <T> boolean removeIf(@Nullable List<T> list, IteratorListener<T> listener) {
        if (list == null) {
            return false;
        }
        boolean removed = false;
        Iterator<T> iterator = list.iterator();
        while (iterator.hasNext()) {
            if (listener.test(iterator.next())) {
                iterator.remove();
                removed = true;
            }
        }
        return removed;
    }

    public interface IteratorListener<T> {
        boolean test(T item);
    }
}
