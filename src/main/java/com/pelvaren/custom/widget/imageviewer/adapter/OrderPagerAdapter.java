/*
 * Drives an outer RecyclerView pager in which each page is a nested RecyclerView pager that shows
 * all images of one PagerItem through a single-item ImagePagerAdapter. Each inner pager runs
 * across the outer pager's axis, snaps page by page with a PagerSnapHelper and draws views from a
 * RecycledViewPool supplied by the caller. When an inner scroll settles, the holder stores the
 * inner page in currentPosition, animates the page indicator and, on the last image, reports the
 * outer position to pageChangeConsumer. The adapter keeps the RecyclerView it is attached to, so
 * getCurrentRecyclerView and getCurrentImageData can find the first visible outer page and read
 * its inner state. setInitialScroll has to run before the holders' posted restore runs for the
 * start position to be applied.
 */
package com.pelvaren.custom.widget.imageviewer.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvaren.custom.widget.imageviewer.Constant;
import com.pelvaren.custom.widget.imageviewer.model.PagerImageData;
import com.pelvaren.custom.widget.imageviewer.model.PagerItem;
import com.pelvaren.custom.widget.imageviewer.util.ViewUtils;
import com.pelvaren.custom.widget.imageviewer.view.LimitedRecyclerView;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class OrderPagerAdapter<T extends PagerItem>
        extends RecyclerView.Adapter<OrderPagerAdapter<?>.OrderHolder> {

    /**
     * The adapter's own list: the constructor and setNewData copy entries into it, while getItems
     * returns this same live list.
     */
    public final List<T> items = new ArrayList<>();
    /**
     * Shared by every inner pager, so PhotoView holders are reused across outer pages.
     */
    public final RecyclerView.RecycledViewPool viewPool;
    public final Action clickAction;
    public final Consumer<Integer> pageChangeConsumer;
    /**
     * One-element array used as a mutable cell shared by all holders; each scroll listener writes
     * its settled inner position here, and the value is -1 until the first settle.
     */
    public final int[] currentPosition = new int[]{-1};
    /**
     * Outer orientation; inner pagers take the other axis, and this flag also decides whether
     * indicator text is shown.
     */
    public final boolean vertical;
    /**
     * Set while the adapter is attached and cleared on detach; both lookup methods return null
     * while it is null.
     */
    public RecyclerView recyclerView;
    /**
     * Read by restoreScrollPosition and updateIndicator; the first successful restore clears it,
     * so only one holder jumps to initialPosition.
     */
    public boolean initialScrollPending = false;
    public int initialPosition = 0;

    public OrderPagerAdapter(boolean vertical,
                             RecyclerView.RecycledViewPool viewPool,
                             Action clickAction,
                             Consumer<Integer> pageChangeConsumer) {
        this(vertical, null, viewPool, clickAction, pageChangeConsumer);
    }

    public OrderPagerAdapter(boolean vertical,
                             @Nullable List<T> items,
                             RecyclerView.RecycledViewPool viewPool,
                             Action clickAction,
                             Consumer<Integer> pageChangeConsumer) {
        if (items != null) {
            this.items.addAll(items);
        }
        this.viewPool = viewPool;
        this.clickAction = clickAction;
        this.pageChangeConsumer = pageChangeConsumer;
        this.vertical = vertical;
    }

    public void setInitialScroll(boolean initialScrollPending, int initialPosition) {
        this.initialScrollPending = initialScrollPending;
        this.initialPosition = initialPosition;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView view) {
        super.onAttachedToRecyclerView(view);
        this.recyclerView = view;
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView view) {
        super.onDetachedFromRecyclerView(view);
        this.recyclerView = null;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setNewData(@NonNull List<T> newItems) {
        // Copying first keeps the data when newItems is getItems() itself, which clear() would
        // otherwise empty before addAll.
        List<T> copy = new ArrayList<>(newItems);
        items.clear();
        items.addAll(copy);
        notifyDataSetChanged();
    }

    public void appendItems(@NonNull List<T> newItems) {
        // start is the old size, so appending 3 items to a list of 5 notifies positions 5 to 7.
        int start = items.size();
        items.addAll(newItems);
        notifyItemRangeInserted(start, newItems.size());
    }

    /**
     * 获取当前正在展示的内层 RecyclerView
     */
    @Nullable
    public LimitedRecyclerView getCurrentRecyclerView() {
        if (recyclerView == null) return null;

        // The cast assumes the outer pager uses a LinearLayoutManager.
        LinearLayoutManager outerLm =
                (LinearLayoutManager) recyclerView.getLayoutManager();
        if (outerLm == null) return null;

        // The first visible outer position is treated as the current page.
        int outerPos = outerLm.findFirstVisibleItemPosition();
        if (outerPos == RecyclerView.NO_POSITION) return null;

        if (outerPos < 0 || outerPos >= items.size()) return null;

        RecyclerView.ViewHolder vh = recyclerView.findViewHolderForAdapterPosition(outerPos);
        // The instanceof check on the wildcard holder type also rejects a null holder, returned
        // when that position has no bound view.
        if (!(vh instanceof OrderPagerAdapter<?>.OrderHolder)) return null;
        OrderPagerAdapter<?>.OrderHolder orderHolder = (OrderPagerAdapter<?>.OrderHolder) vh;

        return orderHolder.getInnerRecycler();
    }

    /**
     * 获取当前正在展示的 PagerImageData
     */
    @Nullable
    public PagerImageData getCurrentImageData() {
        if (recyclerView == null) return null;

        // 外层 LayoutManager
        LinearLayoutManager outerLm = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (outerLm == null) return null;

        int outerPos = outerLm.findFirstVisibleItemPosition();
        if (outerPos == RecyclerView.NO_POSITION) return null;

        if (outerPos < 0 || outerPos >= items.size()) return null;

        RecyclerView.ViewHolder vh = recyclerView.findViewHolderForAdapterPosition(outerPos);
        if (!(vh instanceof OrderPagerAdapter<?>.OrderHolder)) return null;
        OrderPagerAdapter<?>.OrderHolder orderHolder = (OrderPagerAdapter<?>.OrderHolder) vh;

        // 内层 RecyclerView
        LimitedRecyclerView inner = orderHolder.getInnerRecycler();
        // The inner page is the view the snap helper would snap to, not the first visible one, so
        // a half-scrolled inner pager reports the image nearer to the snap point.
        PagerSnapHelper snapHelper = orderHolder.getSnapHelper();
        RecyclerView.LayoutManager innerLm = inner.getLayoutManager();
        if (!(innerLm instanceof LinearLayoutManager)) return null;

        LinearLayoutManager innerLLM = (LinearLayoutManager) innerLm;

        // 当前内层吸附的 View
        View snapView = snapHelper.findSnapView(innerLLM);
        if (snapView == null) return null;

        int innerPos = innerLLM.getPosition(snapView);

        // 获取对应 ImagePagerAdapter
        RecyclerView.Adapter<?> innerAdapter = inner.getAdapter();
        // Only an ImagePagerAdapter can supply PagerImageData; the check keeps the following cast
        // from throwing.
        if (!(innerAdapter instanceof ImagePagerAdapter<?>)) return null;

        ImagePagerAdapter<?> imagePagerAdapter = (ImagePagerAdapter<?>) innerAdapter;
        // This range check matters because getImageData does not check the position itself in
        // single-item mode.
        if (innerPos < 0 || innerPos >= imagePagerAdapter.getItemCount()) return null;

        // 返回当前某一张 Image 的数据
        return imagePagerAdapter.getImageData(innerPos);
    }

    @Nullable
    public T getItem(int index) {
        // Returns null instead of throwing, for example for index -1 or for an index equal to the
        // size.
        if (index < 0 || index >= items.size()) return null;
        return items.get(index);
    }

    /**
     * Changes made through this list bypass adapter notifications.
     */
    public List<T> getItems() {
        return items;
    }

    @NonNull
    @Override
    public OrderHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        FrameLayout root = ViewUtils.createViewerLayout(
                parent.getContext(), vertical, Constant.INDICATOR_COLOR);

        // The inner pager and the indicator are found by type among the root's direct children; if
        // a type matches more than once, the last match is kept.
        LimitedRecyclerView inner = null;
        TextView indicator = null;

        for (int i = 0; i < root.getChildCount(); i++) {
            if (root.getChildAt(i) instanceof LimitedRecyclerView) {
                inner = (LimitedRecyclerView) root.getChildAt(i);
            } else if (root.getChildAt(i) instanceof TextView) {
                indicator = (TextView) root.getChildAt(i);
            }
        }

        return new OrderHolder(root, inner, indicator, viewPool);
    }

    @Override
    public void onBindViewHolder(@NonNull OrderPagerAdapter<?>.OrderHolder holder, int position) {
        holder.bind(items.get(position), position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // One constant view type lets all outer pages share holders.
        return 1000; // 固定类型
    }

    public class OrderHolder extends RecyclerView.ViewHolder {

        public final LimitedRecyclerView innerRecycler;
        public final TextView indicatorView;
        public final PagerSnapHelper snapHelper = new PagerSnapHelper();
        /**
         * Inner position this holder's listener last handled; bind resets it to -1, so the first
         * settle after a rebind always updates the indicator.
         */
        private int settledPosition = -1;

        public OrderHolder(@NonNull View itemView,
                           LimitedRecyclerView innerRecycler,
                           TextView indicatorView,
                           RecyclerView.RecycledViewPool viewPool) {
            super(itemView);

            this.innerRecycler = innerRecycler;
            this.indicatorView = indicatorView;

            // 配置内层 RecyclerView：外层竖向时内层横向，反之竖向
            innerRecycler.setLayoutManager(
                    new LinearLayoutManager(itemView.getContext(),
                            vertical ? RecyclerView.HORIZONTAL : RecyclerView.VERTICAL, false));

            // Each inner pager shares the pool and caches at most one off-screen view; fixed size
            // tells it that adapter changes do not alter its own size.
            innerRecycler.setRecycledViewPool(viewPool);
            innerRecycler.setItemViewCacheSize(1);
            innerRecycler.setHasFixedSize(true);

            // 分页滑动效果
            snapHelper.attachToRecyclerView(innerRecycler);

            // 滑动监听：更新当前页、更新指示器、触发 pageChangeConsumer
            innerRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {

                // Read once when the listener is created, after setLayoutManager above, so it is
                // the manager installed there.
                public final LinearLayoutManager layoutManager =
                        (LinearLayoutManager) innerRecycler.getLayoutManager();

                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {

                    // 只在“滑动完成后”处理（newState == IDLE）
                    if (newState != RecyclerView.SCROLL_STATE_IDLE) return;
                    if (layoutManager == null) return;

                    RecyclerView.Adapter<?> adapter = innerRecycler.getAdapter();
                    if (adapter == null) return;

                    // 获取当前吸附居中的 item
                    View snapView = snapHelper.findSnapView(layoutManager);
                    if (snapView == null) return;

                    // The position of the snapped view, e.g. 2 when the third image is centred.
                    int newPos = layoutManager.getPosition(snapView);

                    // 与本页上次吸附位置一致则不处理（避免重复触发）
                    if (newPos == settledPosition) return;

                    settledPosition = newPos;
                    // Shared by all holders, so this holds whichever inner pager settled last.
                    currentPosition[0] = newPos;

                    // 更新页码指示器
                    setIndicatorText(indicatorView, (newPos + 1) + "/" + adapter.getItemCount());

                    // 判断是否滑到最后一页
                    if (newPos == adapter.getItemCount() - 1) {
                        // Reaching the last image passes the outer page index, not the inner one;
                        // settling on image 5 of 5 in outer page 3 passes 3, and an unbound holder
                        // passes NO_POSITION.
                        if (pageChangeConsumer != null) {
                            try {
                                pageChangeConsumer.accept(getBindingAdapterPosition());
                            } catch (Exception ignored) {
                            }
                        }
                    }
                }

                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    // 不需要在滑动过程中更新，精准页号不等于滑动中间状态
                }
            });


            // 直接设置初始滚动位置
            innerRecycler.post(() -> restoreScrollPosition(innerRecycler));
        }

        /**
         * Runs from the post in the constructor; if no adapter is set yet, it returns and the
         * pending flag stays set for another holder.
         */
        private void restoreScrollPosition(LimitedRecyclerView inner) {
            if (!initialScrollPending || initialPosition <= 0)
                return;

            LinearLayoutManager lm = (LinearLayoutManager) inner.getLayoutManager();
            RecyclerView.Adapter<?> adapter = inner.getAdapter();
            if (lm == null || adapter == null) return;

            // The jump happens only if this item has more images than initialPosition; with
            // initialPosition 3, an item with 2 images is skipped and the flag stays pending.
            if (initialPosition < adapter.getItemCount()) {
                lm.scrollToPositionWithOffset(initialPosition, 0);
                // 更新指示器
                int bindPosition = getBindingAdapterPosition();
                if (bindPosition != RecyclerView.NO_POSITION) {
                    // The total comes from this item's image count, and because the flag is still
                    // true here, the indicator shows initialPosition + 1, e.g. 4/6 for position 3
                    // of 6 images.
                    int innerTotal = items.get(bindPosition).getImageCount();
                    updateIndicator(initialPosition, innerTotal);
                }
                // Cleared afterwards, so later holders skip the jump and later updateIndicator
                // calls show page 1.
                initialScrollPending = false;
            }
        }

        @SuppressLint("SetTextI18n")
        public final void updateIndicator(int position, int total) {
            // Without a pending initial scroll the page shown is always 1, which matches bind's
            // call for a freshly bound item; outside vertical mode and without
            // INNER_VERTICAL_USE_INDICATOR the text is blanked.
            int pagePosition = initialScrollPending ? (position + 1) : 1;
            if (vertical || Constant.INNER_VERTICAL_USE_INDICATOR) {
                indicatorView.setText(pagePosition + "/" + total);
            } else {
                indicatorView.setText("");
            }
        }

        public void bind(PagerItem item, int position) {

            // Each bind builds a new single-item adapter, so the inner pager's pages are the
            // item's images; the long-press consumer given here does nothing.
            ImagePagerAdapter<PagerItem> adapter = new ImagePagerAdapter<>(
                    item,
                    clickAction,
                    iv -> { /* 长按 */
                    });

            innerRecycler.setAdapter(adapter);
            settledPosition = -1;
            // Starts the indicator at 1/total for the new item.
            updateIndicator(0, item.getImageCount());
        }

        /**
         * The text changes only at the end of the 120 ms fade-out, so the old page number stays
         * visible until then, and the three phases take about 370 ms together; when the indicator
         * is disabled for this orientation, the text is cleared at once with no animation.
         */
        public final void animateText(TextView indicatorView, String newText) {
            if (!vertical && !Constant.INNER_VERTICAL_USE_INDICATOR) {
                this.indicatorView.setText(null);
                return;
            }
            indicatorView.animate()
                    // 第一阶段：缩小、透明
                    .alpha(0f)
                    .scaleX(0.8f)
                    .scaleY(0.8f)
                    .setDuration(120)
                    .withEndAction(() -> {
                        indicatorView.setText(newText);

                        // 第二阶段：出现 + 轻微回弹
                        indicatorView.animate()
                                .alpha(1f)
                                .scaleX(1.1f)
                                .scaleY(1.1f)
                                .setDuration(150)
                                .withEndAction(() ->
                                        // 第三阶段：回到正常大小
                                        indicatorView.animate()
                                                .scaleX(1f)
                                                .scaleY(1f)
                                                .setDuration(100)
                                                .start()
                                )
                                .start();
                    })
                    .start();
        }

        /**
         * Called by the scroll listener, which always passes this holder's own indicatorView.
         */
        final void setIndicatorText(TextView indicatorView, String text) {
            animateText(indicatorView, text);
        }

        /**
         * Used by getCurrentRecyclerView and getCurrentImageData to reach the nested pager of the
         * current outer page.
         */
        public LimitedRecyclerView getInnerRecycler() {
            return innerRecycler;
        }

        final PagerSnapHelper getSnapHelper() {
            return snapHelper;
        }
    }
}
