package com.pelvaren.custom.recyclerview.multitype.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvaren.custom.recyclerview.multitype.utils.Preconditions;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * An adapter maintains a collection of any type of data and shows views based on
 * the data.
 *
 */
public class SimpleMultiTypeAdapter<T> extends BaseMultiTypeAdapter {
    /**
     * There are no header, footer or empty rows here, so adapter positions equal data indexes.
     */
    public static final String TAG3 = "SimpleMultiTypeAdapter";

    @NonNull
    public final List<T> dataList;


    public SimpleMultiTypeAdapter() {
        this(new ArrayList());
    }

    public SimpleMultiTypeAdapter(@NonNull List<T> dataList) {
        Preconditions.checkNotNull(dataList);
        // The list is kept as given, not copied. Edits made through getDataList change the
        // adapter's contents.
        this.dataList = dataList;
    }

    /**
     * Refreshes everything only when the list size equals n, which is true on the first fill of an
     * empty list.
     */
    public void notifyIfSizeMatches(int n) {
        if (this.dataList.size() == n) {
            refresh();
        }
    }

    public void clearData() {
        this.dataList.clear();
        refresh();
    }


    /**
     * Add one value at the end.
     *
     * @param data value
     */
    public void addData(@NonNull T data) {
        this.dataList.add(data);
        notifyItemInserted(this.dataList.size() - 1);
        notifyIfSizeMatches(1);
    }

    /**
     * Add a collection of data
     *
     * @param newData data
     */
    public void addData(@NonNull Collection<T> newData) {
        this.dataList.addAll(newData);
        // The inserted block starts at the old size. With 4 items and 3 added, the range starts at
        // 4 with count 3.
        notifyItemRangeInserted(this.dataList.size() - newData.size(), newData.size());
        notifyIfSizeMatches(newData.size());
    }

    public void addData(int index, @NonNull T item) {
        this.dataList.add(index, item);
        notifyItemInserted(index);
        notifyIfSizeMatches(1);
    }

    /**
     * Add a collection of data in the index position.
     *
     * @param index index
     * @param items items
     */
    public void addData(int index, @NonNull Collection<T> items) {
        this.dataList.addAll(index, items);
        notifyItemRangeInserted(index, items.size());
        // The full refresh fires only when the list was empty before this insert.
        notifyIfSizeMatches(items.size());
    }

    @Override
    @NonNull
    public Object getRawItem(int position) {
        return this.dataList.get(position);
    }


    @Override
    public boolean isDataEmpty() {
        return this.dataList.isEmpty();
    }

    /**
     * gets a copy of the data list.
     *
     * @return a copy of the data list.
     */
    @NonNull
    public List<T> getDataCopy() {
        return new ArrayList<>(this.dataList);
    }

    /**
     * gets the first of the data list.
     *
     * @return the first item of the data list.
     */
    @Nullable
    public T getFirstItem() {
        // getItemCount equals the list size here, so index 0 is valid whenever the count is
        // positive.
        return getItemCount() > 0 ? getItem(0) : null;
    }

    /**
     * Gets the last of the data list.
     *
     * @return the last item of the data list.
     */
    @Nullable
    public T getLastItem() {
        return getItemCount() > 0 ? getItem(getItemCount() - 1) : null;
    }

    /**
     * Returns the data list of the adapter for external use
     * <p>
     * Modify the data directly in the external then call
     * {@link #refresh()} to refresh them.
     *
     * @return {@link SimpleMultiTypeAdapter#dataList}
     * @see #refresh()
     */
    @NonNull
    public List<T> getDataList() {
        return dataList;
    }

    /**
     * Remove an item whose value is equals to the first one in
     * {@link SimpleMultiTypeAdapter#dataList}.
     *
     * @see List#indexOf(Object)
     */
    public void removeItem(T item) {
        // An absent item gives -1, which removeItemAt ignores.
        removeItemAt(this.dataList.indexOf(item));
    }

    public void replaceItem(T oldItem, T newItem) {
        // If oldItem is absent, setItemAt receives -1 and changes nothing.
        setItemAt(this.dataList.indexOf(oldItem), newItem);
    }

    /**
     * gets the item at the specified position.
     *
     * @param position the position
     * @return the item
     */
    public T getItem(int position) {
        return this.dataList.get(position);
    }

    /**
     * Remove an item in {@link SimpleMultiTypeAdapter#dataList}.
     *
     * @param index the position of item to be removed from the list
     * @see List#remove(int)
     */
    public void removeItemAt(int index) {
        if (index < dataList.size() && index >= 0) {
            this.dataList.remove(index);
            notifyItemRemoved(index);
            notifyIfSizeMatches(0);
            notifyItemRangeChanged(index, dataList.size() - index);
        }
    }

    /**
     * Replace the item at the index with new one.
     *
     * @param index index
     * @param item  item
     */
    public void setItemAt(int index, T item) {
        if (index >= 0 && index < this.dataList.size()) {
            this.dataList.set(index, item);
            notifyItemChanged(index);
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public void move2(RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {

        int position = source.getBindingAdapterPosition();
        // Positions are read when this method is called, so they reflect the current binding
        // adapter state.
        int toPosition = target.getBindingAdapterPosition();
        moveItem(position, toPosition);
    }

    public void moveItem(int fromPosition, int toPosition) {
        // The source row is rebound even when both positions are equal.
        notifyItemChanged(fromPosition);
        if (fromPosition == toPosition) return;

        notifyItemChanged(toPosition);
        // Removing first and then inserting at toPosition moves the item. A B C D with 0 to 2
        // becomes B C A D.
        dataList.add(toPosition, dataList.remove(fromPosition));
        notifyItemMoved(fromPosition, toPosition);
    }


    public void appendData(List<T> data) {
        if (null != data) {
            dataList.addAll(data);
            refresh();
        }
    }

    /**
     * Clears and refills the same list instance, so references from getDataList stay valid.
     */
    public void setData(List<T> dataSet) {
        List<T> newData = new ArrayList<>(dataSet);
        dataList.clear();
        dataList.addAll(newData);
        this.refresh();
    }

    public void replaceData(@Nullable List<T> data) {
        data = data == null ? null : new ArrayList<>(data);
        dataList.clear();
        // A null or empty argument leaves the list empty, and the list instance is kept either
        // way.
        if (data != null && !data.isEmpty()) {
            dataList.addAll(data);
        }
        refresh();
    }
}
