/*
 * Supplies the adapter's empty slot. It reports one entry while the adapter's data is empty and
 * none otherwise, and returns the same EmptyBean as that entry. The slot's only position is right
 * after the headers. The binder for the empty view is held in a static field, so one binder is
 * shared by every instance.
 */
package com.pelvaren.custom.recyclerview.multitype.extension;

import com.pelvaren.custom.recyclerview.multitype.adapter.BaseMultiTypeAdapter;
import com.pelvaren.custom.recyclerview.multitype.binder.EmptyBinder;

import java.util.List;

@SuppressWarnings("unchecked")
public class EmptyExtension<T> implements Extension<T> {
    /**
     * Static, so setting it from any adapter or from AdapterConfig replaces it for all of them.
     */
    public static EmptyBinder emptyBinder;
    /**
     * A marker object that stands for the empty slot and is cast unchecked to T in getItem.
     */
    public final EmptyBean emptyBean = new EmptyBean();


    public final BaseMultiTypeAdapter adapter;

    public EmptyExtension(BaseMultiTypeAdapter adapter) {

        this.adapter = adapter;
    }

    public static EmptyBinder getEmptyBinder() {
        return EmptyExtension.emptyBinder;
    }

    public static void setEmptyBinder(EmptyBinder emptyBinder) {
        EmptyExtension.emptyBinder = emptyBinder;
    }

    public static class EmptyBean {
    }

    @Override
    public void add(T entry) {


    }

    @Override
    public void addAll(List<T> listData) {

    }

    @Override
    public void add(int location, T entry) {


    }

    @Override
    public int size() {
        // Reads the adapter's data state on each call instead of storing a count, so once data is
        // added the slot disappears without any call here.
        return adapter.isDataEmpty() ? 1 : 0;
    }

    @Override
    public void clear() {

    }

    @Override
    public T getItem(int realPosition) {
        return (T) emptyBean;
    }

    @Override
    public void remove(T entry) {

    }

    @Override
    public void remove(int realPosition) {

    }

    @Override
    public boolean inRange(int itemCount, int pos) {
        // Depends only on adapter state: the slot sits at the header count, e.g. position 2 with
        // two headers, and only while the data is empty.
        return adapter.isDataEmpty() && pos == adapter.getHeaderCount();
    }

}
