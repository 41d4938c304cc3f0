package com.pelvaren.custom.recyclerview.multitype.extension;

/**
 * Rows shown before the data; header i sits at adapter position i.
 *
 * @param <T> row item type
 */
public class HeaderExtension<T> extends ListExtension<T> {

    @Override
    public boolean inRange(int itemCount, int pos) {
        return pos >= 0 && pos < size();
    }
}
