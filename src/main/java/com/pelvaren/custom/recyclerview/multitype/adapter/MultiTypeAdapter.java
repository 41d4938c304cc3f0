/*
 * Builds on the multi-type base with one data list plus optional header, footer and empty-state
 * extension lists. The row count is headers + data + empties + footers. getItemViewType and
 * onBindViewHolder first ask each extension whether a position is in its range and use that
 * extension's item for such rows. Any other row has the header count subtracted before the base
 * logic resolves it against dataList. Extensions are created on the first add. Data mutators edit
 * dataList and notify at positions offset by the header count.
 */
package com.pelvaren.custom.recyclerview.multitype.adapter;

import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvaren.custom.recyclerview.multitype.binder.EmptyBinder;
import com.pelvaren.custom.recyclerview.multitype.extension.EmptyExtension;
import com.pelvaren.custom.recyclerview.multitype.extension.FooterExtension;
import com.pelvaren.custom.recyclerview.multitype.extension.HeaderExtension;
import com.pelvaren.custom.recyclerview.multitype.holder.BaseViewHolder;
import com.pelvaren.custom.recyclerview.multitype.utils.Preconditions;

import java.util.ArrayList;
import java.util.List;

/**
 * An adapter maintains a collection of any type of data and shows views based on
 * the data.
 *
 * 一个适配器维护任何类型的数据的集合，并根据数据显示视图数据。
 *
 */
public class MultiTypeAdapter extends BaseMultiTypeAdapter {

    public static final String TAG2 = "MultiTypeAdapter";

    /**
     * setDataList can replace this field, so callers holding the old list no longer see what is
     * shown.
     */
    @NonNull
    public List<?> dataList;

    public HeaderExtension<Object> headerExtension;

    public FooterExtension<Object> footerExtension;

    public EmptyExtension<Object> emptyExtension;

    public MultiTypeAdapter() {
        this(new ArrayList());
    }

    public MultiTypeAdapter(@NonNull List<?> items) {
        Preconditions.checkNotNull(items);
        this.dataList = items;
    }

    public void setDataList(List<?> list) {
        // A null or empty argument becomes a fresh ArrayList, so dataList is never null. A
        // non-empty list is adopted without copying.
        if (list == null || list.isEmpty()) {
            this.dataList = new ArrayList<>();
        } else {
            this.dataList = list;
        }
        refresh();
    }




    @Override
    public final void onBindViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {
        int headerCount = getHeaderCount();
        int dataCount = getDataList().size();
        Object item = null;
        // Checks header, then footer, then empty, and a later match overwrites item. The footer
        // index is position minus the rows before it. For example, with 2 headers, 5 data rows and
        // 0 empties, position 8 maps to footer index 1.
        if (headerExtension != null && headerExtension.inRange(getItemCount(), position)) {
            item = headerExtension.getItem(position);
        }
        if (footerExtension != null && footerExtension.inRange(getItemCount(), position)) {
            int offset = headerCount + dataCount + getEmptyCount();
            item = footerExtension.getItem(position - offset);
        }
        if (emptyExtension != null && emptyExtension.inRange(getItemCount(), position)) {
            item = emptyExtension.getItem(position);
        }
        // A null item marks a data row. The base receives the data index; for example, with 2
        // headers, position 3 becomes data index 1.
        if (item != null) {
            // Called with the adapter position, which getItemViewType maps through the extensions.
            ItemViewDelegate delegate = getDelegate(getItemViewType(position));
            delegate.onBindViewHolder(holder, item, position, payloads);
        } else {
            super.onBindViewHolder(holder, (position - headerCount), payloads);
        }

    }


    /**
     * make sure footerExtension contains a instance of {@link FooterExtension}
     */
    public final void ensureFooter() {
        if (this.footerExtension == null) {
            this.footerExtension = new FooterExtension<>();
        }
    }



    @NonNull
    public MultiTypeAdapter addFooter(@NonNull Object footer) {
        ensureFooter();
        footerExtension.add(footer);
        // After the add, the new footer is the last row, at index getItemCount() - 1.
        notifyItemInserted(getItemCount() - 1);
        return this;
    }

    @NonNull
    public MultiTypeAdapter addFooters(@NonNull List<Object> footers) {
        ensureFooter();
        footerExtension.addAll(footers);
        // For example, 10 rows after adding 3 footers means the insert range starts at 7.
        notifyItemRangeInserted(getItemCount() - footers.size(), footers.size());
        return this;
    }

    public final void ensureHeader() {
        if (this.headerExtension == null) {
            this.headerExtension = new HeaderExtension<>();
        }
    }

    /**
     * Add a header.
     *
     * @param header a value 添加一个头
     * @return adapter
     */
    @NonNull
    public MultiTypeAdapter addHeader(@NonNull Object header) {
        ensureHeader();
        headerExtension.add(header);
        // Headers are appended to the end of the header block. With 3 headers after the add, the
        // new one is at row 2.
        notifyItemRangeInserted(getHeaderCount() - 1, 1);
        return this;
    }

    /**
     * Add headers.
     *
     * @param headers list of values
     * @return adapter
     */
    @NonNull
    public MultiTypeAdapter addHeaders(@NonNull List<Object> headers) {
        ensureHeader();
        headerExtension.addAll(headers);
        // The range covers the last headers.size() header rows, ending just before the first data
        // row.
        notifyItemRangeInserted(getHeaderCount() - headers.size(), headers.size());
        return this;
    }

    /**
     * @see BaseMultiTypeAdapter#getHeaderCount()
     */
    @Override
    public int getHeaderCount() {
        return headerExtension == null ? 0 : headerExtension.size();
    }

    public void notifyIfDataSizeMatches(int n) {
        if (this.dataList.size() == n) {
            refresh();
        }
    }

    public void clearData() {
        this.dataList.clear();
        refresh();
    }

    /**
     * Get the item data at the specified position.
     *
     * @param position the position of the item in adapter
     * @return an object
     */
    @Override
    @NonNull
    public Object getRawItem(int position) {
        // Takes a data index, not an adapter position; callers subtract the header count first.
        return this.dataList.get(position);
    }

    /**
     * @see BaseMultiTypeAdapter#isDataEmpty()
     */
    @Override
    public boolean isDataEmpty() {
        return this.dataList.isEmpty();
    }

    @Override
    public final int getItemCount() {
        // Extension rows are counted on top of the data rows.
        int extraCount = getHeaderCount() + getFooterCount() + getEmptyCount();
        return getRealItemCount() + extraCount;
    }

    @Override
    public int getItemViewType(int position) {
        int headerCount = getHeaderCount();
        int dataCount = getDataList().size();
        if (headerExtension != null && headerExtension.inRange(getItemCount(), position)) {
            return computeViewType(position, headerExtension.getItem(position));
        }
        // Here the empty range is tested before the footer range.
        if (emptyExtension != null && emptyExtension.inRange(getItemCount(), position)) {
            return computeViewType(position, emptyExtension.getItem(position));
        }
        if (footerExtension != null && footerExtension.inRange(getItemCount(), position)) {
            // For example, with 1 header, 4 data rows and no empties, position 6 gives footer
            // index 1. That index is also the position the linker sees.
            int footerPosition = position - headerCount - dataCount - getEmptyCount();
            return computeViewType(footerPosition, footerExtension.getItem(footerPosition));
        }
        // Data rows are shifted to a data index before the base looks up the item.
        return super.getItemViewType(position - headerCount);
    }


    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
    }


    public int getEmptyCount() {
        return emptyExtension == null ? 0 : emptyExtension.size();

    }

    public FooterExtension<Object> getFooterExtension() {
        return footerExtension;
    }

    public int getRealItemCount() {
        return getDataList().size();
    }

    public void setEmptyBinder(EmptyBinder emptyBinder) {
    }

    public void setEmptyView(@LayoutRes int emptyLayoutId) {
        // The layout is inflated without attaching to parent, leaving attachment to RecyclerView.
        EmptyBinder emptyBinder = (inflater, parent) -> inflater.inflate(emptyLayoutId, parent, false);
        setEmptyBinder(emptyBinder);

    }

    public void setEmptyView(View emptyView) {
        setEmptyBinder((inflater, parent) -> emptyView);

    }

    public static class AdapterConfig {

        public AdapterConfig() {

        }

        public AdapterConfig withEmptyBinder( EmptyBinder emptyBinder) {
            // The binder goes to EmptyExtension through a static call, not to any adapter
            // instance.
            EmptyExtension.setEmptyBinder(emptyBinder);

            return this;
        }

        public AdapterConfig withEmptyLayout(@LayoutRes int emptyLayoutId) {
            EmptyBinder emptyBinder = (inflater, parent) -> inflater.inflate(emptyLayoutId, parent, false);
            this.withEmptyBinder(emptyBinder);
            return this;
        }

    }


    public int getFooterCount() {
        return footerExtension == null ? 0 : footerExtension.size();
    }

    public HeaderExtension<Object> getHeaderExtension() {
        return headerExtension;
    }

    public int toDataPosition(int position) {
        // For example, with 2 headers, adapter position 5 maps to data index 3; header rows give
        // negative results.
        return position - getHeaderCount();
    }

    /**
     * To retrieves the list of data in the adapter for external use.
     * <p>
     * Modify the elements in the list directly externally then call {@link #refresh()} to refresh them
     * or you can use {@link #setDataList(List)} directly.
     *
     * @return {@link MultiTypeAdapter#dataList}
     */
    @NonNull
    public List<?> getDataList() {
        return dataList;
    }

    /**
     * Remove an item whose value is equals to the first one in {@link MultiTypeAdapter#dataList}.
     *
     * @see List#indexOf(Object)
     */
    public <T> void removeData(T data) {
        // indexOf uses equals. A missing item yields -1, which removeDataAt ignores.
        removeDataAt(dataList.indexOf(data));
    }

    /**
     * Remove an item in {@link MultiTypeAdapter#dataList}.
     *
     * @param index the position of item to be removed from the data list
     * @see List#remove(int)
     */

    public void removeDataAt(int index) {
        if (index < dataList.size() && index >= 0) {
            dataList.remove(index);
            // Adapter rows are offset by headers. For example, with 2 headers, removing data index
            // 1 notifies row 3 and then rebinds from row 3 over the remaining data rows. A full
            // refresh runs if the list became empty.
            notifyItemRemoved(index + getHeaderCount());
            notifyIfDataSizeMatches(0);
            notifyItemRangeChanged(index + getHeaderCount(), dataList.size() - index);
        }
    }

    public void setLoadingEnabled(boolean enable) {

    }


}
