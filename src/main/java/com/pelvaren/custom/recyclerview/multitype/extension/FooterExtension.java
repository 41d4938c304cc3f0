package com.pelvaren.custom.recyclerview.multitype.extension;

/**
 * Rows shown after everything else; the last footer is the adapter's last row.
 *
 * @param <T> row item type
 */
public class FooterExtension<T> extends ListExtension<T> {

    @Override
    public boolean inRange(int itemCount, int pos) {
        return pos >= itemCount - size() && pos < itemCount;
    }
}
