/*
 * Keeps the extension's rows in their own ArrayList and passes each call straight to it. Indexes
 * count from 0 inside the extension, and a bad index throws IndexOutOfBoundsException.
 */
package com.pelvaren.custom.recyclerview.multitype.extension;

import java.util.ArrayList;
import java.util.List;

/**
 * Extension whose rows are held in a list of their own.
 *
 * @param <T> row item type
 */
public abstract class ListExtension<T> implements Extension<T> {

    /**
     * This list is public, so changing it directly also changes size() and getItem().
     */
    public final List<T> items = new ArrayList<>();

    @Override
    public void add(T entry) {
        items.add(entry);
    }

    @Override
    public void addAll(List<T> listData) {
        items.addAll(listData);
    }

    @Override
    public void add(int location, T entry) {
        items.add(location, entry);
    }

    @Override
    public int size() {
        return items.size();
    }

    @Override
    public void clear() {
        items.clear();
    }

    @Override
    public T getItem(int realPosition) {
        return items.get(realPosition);
    }

    @Override
    public void remove(T entry) {
        // Removes only the first equal entry, if there is one.
        items.remove(entry);
    }

    @Override
    public void remove(int realPosition) {
        items.remove(realPosition);
    }
}
