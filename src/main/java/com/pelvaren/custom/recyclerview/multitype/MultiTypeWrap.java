package com.pelvaren.custom.recyclerview.multitype;

import androidx.annotation.NonNull;

import java.util.Comparator;
import java.util.List;

/**
 * Groups the rows of a list: consecutive items that the comparator finds equal (0) form one
 * group. For a position it tells whether the row opens its group (head) and whether it closes it
 * (foot), e.g. to show a group header above the first row and hide the divider under the last.
 *
 * @param <T> item type
 */
public class MultiTypeWrap<T> {

    @NonNull
    private final Comparator<T> comparator;

    public MultiTypeWrap(@NonNull Comparator<T> comparator) {
        this.comparator = comparator;
    }

    /**
     * The head and foot flags of the row at position in list; a position outside the list is
     * neither.
     */
    @NonNull
    public ItemViewType getItemViewType(int position, @NonNull List<T> list) {
        if (position < 0 || position >= list.size()) {
            return new ItemViewType(false, false);
        }
        T item = list.get(position);
        boolean head = position == 0 || comparator.compare(list.get(position - 1), item) != 0;
        boolean foot = position == list.size() - 1 || comparator.compare(item, list.get(position + 1)) != 0;
        return new ItemViewType(head, foot);
    }

    /**
     * Where a row stands in its group.
     */
    public static class ItemViewType {
        private final boolean head;
        private final boolean foot;

        public ItemViewType(boolean head, boolean foot) {
            this.head = head;
            this.foot = foot;
        }

        /**
         * The row is the first of its group.
         */
        public boolean isHead() {
            return head;
        }

        /**
         * The row is the last of its group.
         */
        public boolean isFoot() {
            return foot;
        }
    }
}
