/*
 * Extends the single-list multi-type adapter so that adapter positions run as headers, then data
 * items, then one empty slot while the data is empty, then footers. getItemCount, getItemViewType
 * and onBindViewHolder each map an adapter position back to the section it falls in. Header, empty
 * and footer items come from their extension objects, while data positions are shifted by the
 * header count before they reach the superclass. The add, remove and notify helpers do the
 * reverse, turning a section index into an adapter position for RecyclerView change events.
 * Headers, footers and the empty slot span the full row in grid and staggered grid layouts.
 */
package com.pelvaren.custom.recyclerview.multitype.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.pelvaren.custom.recyclerview.multitype.binder.EmptyBinder;
import com.pelvaren.custom.recyclerview.multitype.extension.EmptyExtension;
import com.pelvaren.custom.recyclerview.multitype.extension.FooterExtension;
import com.pelvaren.custom.recyclerview.multitype.extension.HeaderExtension;
import com.pelvaren.custom.recyclerview.multitype.holder.BaseViewHolder;

import java.util.List;

/**
 * 集成HF的简单适配器
 * Base
 * + Count 类别用量计数
 * + Header  头部类别
 * + Footer  尾部相关
 * + Empty  数据为空类别
 * + FullSpan  全跨距的代理(如果是继承于{@link GridLayoutManager}的相关布局,则对应跨距为{@link GridLayoutManager#getSpanCount()},StaggeredGridLayoutManager逻辑与之相同,ListView则是全跨距)
 */
@SuppressWarnings("unchecked")
public class SimpleMultiTypeAdapter2<T, E> extends SimpleMultiTypeAdapter<T> {
    /**
     * Null until the first footer is added; the count, notify and bind paths treat null as having
     * no footers.
     */
    public FooterExtension<E> footerExtension;
    public HeaderExtension<E> headerExtension;

    /**
     * While null, getEmptyCount returns 0 and no empty slot appears; once set, it adds one slot
     * right after the headers whenever the data list is empty.
     */
    public EmptyExtension<E> emptyExtension;

    /**
     * Chainable setup whose binder goes into the static field on EmptyExtension, so it applies to
     * every EmptyExtension rather than to one adapter.
     */
    public static class AdapterConfig {
        public AdapterConfig setEmptyBinder(EmptyBinder emptyBinder) {
            EmptyExtension.setEmptyBinder(emptyBinder);
            return this;
        }

        public AdapterConfig setEmptyLayout(@LayoutRes int emptyLayout) {
            // Wraps the layout id in a binder that inflates it against the parent without
            // attaching it, since RecyclerView adds item views itself.
            setEmptyBinder((inflater, parent) -> inflater.inflate(emptyLayout, parent, false));
            return this;
        }

    }

    public void onEmptyStateChanged(boolean isEmpty) {
    }

    /**
     * Footer数量
     */
    public int getFooterCount() {
        return null == footerExtension ? 0 : footerExtension.size();
    }

    /**
     * Header变更通知
     *
     * @param position header 位置
     */
    public void notifyHeaderItemChanged(int position) {
        // A header index equals its adapter position because headers come first; a missing
        // extension or an out-of-range index returns without sending a notification.
        if (null == headerExtension) {
            return;
        }
        if (position < 0 || headerExtension.size() <= position) {
            return;
        }
        notifyItemChanged(position);
    }

    /**
     * footer变更通知
     *
     * @param position footer 位置
     */
    public void notifyFooterItemChanged(int position) {
        if (null == footerExtension) {
            return;
        }
        if (position < 0 || footerExtension.size() <= position) {
            return;
        }
        // Footers follow the headers and the data, e.g. 2 headers, 5 items and footer 1 give
        // adapter position 8.
        notifyItemChanged(getHeaderCount() + getRealItemCount() + position);
    }

    /**
     * item数据变化通知
     *
     * @param realPosition 数据上的位置
     */
    public void notifyDataItemChanged(int realPosition) {
        if (realPosition < 0 || getRealItemCount() <= realPosition) {
            return;
        }

        // Data index 0 sits just after the headers, so with 3 headers it maps to adapter position
        // 3.
        notifyItemChanged(getHeaderCount() + realPosition);
    }

    /**
     * 移除Footer条目
     *
     * @param position footer 位置
     */
    public void removeFooterItem(int position) {
        if (null == footerExtension) {
            return;
        }
        if (position < 0 || footerExtension.size() <= position) {
            return;
        }
        // The extension shrinks before the notification, so RecyclerView sees a count that already
        // excludes the removed footer.
        footerExtension.remove(position);

        notifyItemRemoved(getHeaderCount() + getRealItemCount() + position);
    }

    /**
     * 移除header条目
     *
     * @param position header 位置
     */
    public void removeHeaderItem(int position) {
        if (null == headerExtension) {
            return;
        }
        if (position < 0 || headerExtension.size() <= position) {
            return;
        }
        headerExtension.remove(position);
        notifyItemRemoved(position);

    }

    /**
     * 增加Footer
     *
     * @param footerList 需要添加的footer集合
     */
    public SimpleMultiTypeAdapter2<T, E> addFooters(List<E> footerList) {
        ensureFooterExtension();
        footerExtension.addAll(footerList);
        // Runs after addAll, so getItemCount already includes the new footers; e.g. 1 header, 4
        // items and 2 new footers give a count of 7 and an insertion start of 5.
        notifyItemRangeInserted(getItemCount() - footerList.size(), footerList.size());
        return this;
    }

    /**
     * 增加Footer
     */
    public SimpleMultiTypeAdapter2<T, E> addFooter(E item) {
        ensureFooterExtension();
        footerExtension.add(item);
        notifyItemInserted(getItemCount() - 1);
        return this;
    }

    /**
     * 增加Header队列
     */
    public SimpleMultiTypeAdapter2<T, E> addHeaders(List<E> headerList) {
        ensureHeaderExtension();
        headerExtension.addAll(headerList);
        // After addAll the header count includes the new headers, so subtracting their number
        // gives the old count as the start; 2 headers plus 3 new ones give start 2.
        notifyItemRangeInserted(getHeaderCount() - headerList.size(), headerList.size());
        return this;
    }

    /**
     * 增加Header
     */
    public SimpleMultiTypeAdapter2<T, E> addHeader(E item) {
        ensureHeaderExtension();
        headerExtension.add(item);
        notifyItemRangeInserted(getHeaderCount() - 1, 1);
        return this;
    }

    /**
     * setEmptyView
     *
     * @param emptyView 没数据的时候显示的view
     */
    public void setEmptyView(View emptyView) {
        // The binder returns this same View instance on every call and ignores the inflater and
        // the parent.
        setEmptyBinder((inflater, parent) -> emptyView);
    }

    /**
     * setEmptyView
     *
     * @param layoutResId 没数据的时候显示的view
     */
    public void setEmptyView(@LayoutRes int layoutResId) {
        setEmptyBinder((inflater, parent) -> inflater.inflate(layoutResId, parent, false));
    }

    public void setEmptyBinder(EmptyBinder emptyBinder) {

    }

    /**
     * 获取真实的数据条目数量（不包含头尾）
     *
     * @return item数量
     */
    public int getRealItemCount() {
        // The superclass count covers only the data list, with no headers, footers or empty slot.
        return super.getItemCount();
    }

    public int getEmptyCount() {
        return null == emptyExtension ? 0 : emptyExtension.size();
    }

    public FooterExtension<E> getFooterExtension() {
        return footerExtension;
    }

    public HeaderExtension<E> getHeaderExtension() {
        return headerExtension;
    }

    @Override
    public int getHeaderCount() {
        return null == headerExtension ? 0 : headerExtension.size();
    }

    /**
     * 判断是多跨距的时候, 刷新是否占用整行
     *
     * @param position 刷新的位置
     */
    public boolean isFullSpanPosition(int position) {
        // The footer check covers every position from the end of the data onward, so when the data
        // is empty the empty slot at the header count also spans the full row.
        return isHeaderPosition(position)
                || isFooterPosition(position);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Only a GridLayoutManager that is already set when the adapter attaches gets this span
        // lookup.
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) manager;
            // The previous lookup is kept for data rows and receives positions shifted by the
            // header count, so it sees data indexes.
            final GridLayoutManager.SpanSizeLookup originalSpanSizeLookup =
                    gridLayoutManager.getSpanSizeLookup();
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (isFullSpanPosition(position)) {
                        //如果Header和Footer,需要占满一行
                        return gridLayoutManager.getSpanCount();
                    }
                    if (originalSpanSizeLookup != null) {
                        return originalSpanSizeLookup.getSpanSize(position - getHeaderCount());
                    }
                    return 1;
                }
            });
        }
    }

    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // StaggeredGridLayoutManager has no span lookup, so full width is set on each item's
        // layout params as its view attaches.
        int position = holder.getLayoutPosition();
        if (isFullSpanPosition(position)) {
            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
                ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
            }
        }
    }

    public boolean hasFooter() {
        return getFooterCount() > 0;
    }

    public boolean hasHeader() {
        return getHeaderCount() > 0;
    }

    @Override
    public final void onBindViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {
        // Header, footer and empty items go to the delegate for their view type with the unshifted
        // adapter position; when no extension yields a non-null entry, the position is shifted by
        // the header count and bound as data by the superclass.
        int headerCount = getHeaderCount();
        int dataCount = getDataList().size();

        E headerData = null;

        if (null != headerExtension && headerExtension.inRange(getItemCount(), position)) {
            headerData = headerExtension.getItem(position);

        }
        if (null != footerExtension && footerExtension.inRange(getItemCount(), position)) {
            // The footer index subtracts headers, data and the empty slot; e.g. 1 header, 3 items
            // and no empty slot make position 5 footer 1.
            headerData = footerExtension.getItem(position - headerCount - dataCount - getEmptyCount());
        }

        if (null != emptyExtension && emptyExtension.inRange(getItemCount(), position)) {
            headerData = emptyExtension.getItem(position);
        }
        if (null != headerData) {
            getDelegate(getItemViewType(position)).onBindViewHolder(holder, headerData, position, payloads);
            return;
        }
        super.onBindViewHolder(holder, position - headerCount, payloads);
    }

    /**
     * 获取条目总数（包含头尾及空布局）
     */
    @Override
    public final int getItemCount() {
        int dataCount = getRealItemCount();
        // With no data and no header, footer or empty slot the count is 0.
        if (dataCount == 0 && getHeaderCount() + getFooterCount() + getEmptyCount() == 0) {
            return 0;
        }
        return dataCount + getHeaderCount() + getFooterCount() + getEmptyCount();
    }

    /**
     * 获取真实的类型
     */
    @Override
    public int getItemViewType(int position) {
        int headerCount = getHeaderCount();
        int dataCount = getDataList().size();

        if (null != headerExtension && headerExtension.inRange(getItemCount(), position)) {
            return computeViewType(position, headerExtension.getItem(position));
        }
        if (null != emptyExtension && emptyExtension.inRange(getItemCount(), position)) {
            return computeViewType(position, emptyExtension.getItem(position));
        }
        if (null != footerExtension && footerExtension.inRange(getItemCount(), position)) {
            // The footer view type is computed from the footer index, not the adapter position;
            // e.g. 2 headers, no data and the empty slot make position 3 footer 0.
            int realPosition = position - headerCount - dataCount - getEmptyCount();
            return computeViewType(realPosition, footerExtension.getItem(realPosition));
        }
        // Data positions are shifted so the superclass gets an index into its own list.
        return super.getItemViewType(position - headerCount);
    }

    /**
     * 获取真实data的位置
     *
     * @param position 位置
     * @return 真实的pos
     */
    public int toRealPosition(int position) {
        // Header positions give negative results.
        return position - getHeaderCount();
    }

    public boolean isHeaderPosition(int position) {
        return position < getHeaderCount();
    }

    public boolean isFooterPosition(int position) {
        // Everything past the data counts as a footer here, including the empty slot and positions
        // beyond getItemCount.
        return position >= getHeaderCount() + getRealItemCount();
    }

    /**
     * The add methods call this before adding items; an existing extension is kept along with its
     * footers.
     */
    public final void ensureFooterExtension() {
        if (null == footerExtension) {
            footerExtension = new FooterExtension<>();
        }
    }

    public final void ensureHeaderExtension() {
        if (null == headerExtension) {
            headerExtension = new HeaderExtension<>();
        }
    }


}
