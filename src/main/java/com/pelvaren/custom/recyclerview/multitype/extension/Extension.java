package com.pelvaren.custom.recyclerview.multitype.extension;

import java.util.List;

/**
 * Extra rows an adapter shows around its data (headers, footers, the empty slot).
 *
 * @param <T> row item type
 */
public interface Extension<T> {

    void add(T entry);

    void addAll(List<T> listData);

    void add(int location, T entry);

    /**
     * Number of rows this extension adds.
     */
    int size();

    void clear();

    /**
     * The item of the row at realPosition, counted inside this extension.
     */
    T getItem(int realPosition);

    void remove(T entry);

    void remove(int realPosition);

    /**
     * Whether adapter position pos, out of itemCount rows in all, is one of this extension's rows.
     */
    boolean inRange(int itemCount, int pos);
}
