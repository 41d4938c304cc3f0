/*
 * Shows images in a black RecyclerView that snaps one page at a time, with a download button at
 * the bottom end and a close button at the top end laid over it. initView builds everything
 * vertical; setMainVertical swaps in a new layout manager and adapter, so it must come before any
 * data is set. Data enters through setItems or appendData, and a posted step scrolls to the
 * initial page. Scroll events scale and fade the children and report settled page changes to the
 * OnPagerEventListener, and button clicks and adapter callbacks are forwarded to the same
 * listener.
 */
package com.pelvaren.custom.widget.imageviewer;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvaren.custom.widget.imageviewer.adapter.OrderPagerAdapter;
import com.pelvaren.custom.widget.imageviewer.model.PagerImageData;
import com.pelvaren.custom.widget.imageviewer.model.PagerItem;
import com.pelvaren.custom.widget.imageviewer.view.LimitedRecyclerView;

import java.util.List;

/**
 * 图片分页浏览视图，只使用RecyclerView和普通View
 */
public class OrderImagePagerView<T extends PagerItem> extends FrameLayout {

    public LimitedRecyclerView recyclerView;
    /**
     * Shared by every adapter this view creates, including those made by setMainVertical.
     */
    public RecyclerView.RecycledViewPool recycledViewPool;
    /**
     * setMainVertical replaces it, so a reference held elsewhere can go stale.
     */
    public OrderPagerAdapter<T> adapter;
    /**
     * The scroll listener reads this field on each event, so it always uses the layout manager
     * currently installed.
     */
    public LinearLayoutManager layoutManager;
    public OnPagerEventListener pagerEventListener;
    /**
     * Field initialisers run before the constructor bodies, so initView always sees true here.
     */
    public boolean mainVertical = true;
    /**
     * The last non-negative initialPosition given to setItems; scrolling does not change it.
     */
    public int defaultItemPosition = 0;
    /**
     * Set by setItems, then overwritten with the first visible position each time scrolling
     * settles; PagerViewHelper reads it when the dialog closes.
     */
    public int currentItemPosition = 0;


    /**
     * The last position reported through onPageChanged, held in a one-element array. Its start
     * value of -1 equals NO_POSITION, so an idle state with no visible item is never reported.
     */
    public final int[] currentPositionHolder = {-1};

    public interface OnPagerEventListener {
        /**
         * Pager关闭回调
         *
         */

        void onClose();

        /**
         * 当前页面切换时回调
         *
         * @param previousPosition 切换的页码
         * @param currentPosition  图片总数
         */
        void onPageChanged(int previousPosition, int currentPosition);

        /**
         * 下载按钮点击时回调当前图片数据
         * @param item
         * @param data
         */
        void onImageClick(PagerItem item, @NonNull PagerImageData data);
    }

    public OrderImagePagerView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public OrderImagePagerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Each constructor builds the full view tree at once, so the view is ready for setItems right
     * after creation.
     */
    public OrderImagePagerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        // Set up container
        recyclerView = new LimitedRecyclerView(context);
        recyclerView.setBackgroundColor(Color.BLACK);
        recyclerView.setInterceptOptions(false, mainVertical);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        // Set up RecyclerView
        layoutManager = new LinearLayoutManager(context, mainVertical ? RecyclerView.VERTICAL : RecyclerView.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);

        // 添加SnapHelper实现页面对齐
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(recyclerView);

        // Set up item view pool
        recycledViewPool = new RecyclerView.RecycledViewPool();
        // At most two holders are kept per view type, and together with an item view cache of 1,
        // only a few off-screen pages stay alive.
        recycledViewPool.setMaxRecycledViews(Constant.VIEW_TYPE_PRIMARY, 2);
        recycledViewPool.setMaxRecycledViews(Constant.VIEW_TYPE_SECONDARY, 2);
        recyclerView.setRecycledViewPool(recycledViewPool);
        recyclerView.setItemViewCacheSize(1);

        // Add scroll listener for view lifecycle management and position tracking
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Only the settled state reports a page, so a fling that the snap helper ends on
                // one page gives one callback.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 应用缩放效果
                    applyScaleEffect(recyclerView);

                    // 获取当前可见位置并触发回调
                    currentItemPosition = layoutManager.findFirstVisibleItemPosition();
                    if (currentItemPosition == currentPositionHolder[0]) return;
                    currentPositionHolder[0] = currentItemPosition;

                    if (pagerEventListener != null && currentItemPosition != RecyclerView.NO_POSITION) {
                        // Passes the settled position and the current item count. For example,
                        // landing on index 3 of 10 items sends (3, 10), and PagerViewHelper hands
                        // these on to loadPageData.
                        pagerEventListener.onPageChanged(currentItemPosition, adapter.getItemCount());
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // 滚动过程中实时应用缩放效果
                applyScaleEffect(recyclerView);
            }
        });

        // Create and set adapter
        adapter = new OrderPagerAdapter<>(mainVertical, recycledViewPool, this::notifyClose,this::onItemSelected);
        recyclerView.setAdapter(adapter);

        ImageView mDownloadBtn = new ImageView(context);
        mDownloadBtn.setImageResource(android.R.drawable.stat_sys_download);
        // A 24 dp square icon with 16 dp margins on every side, pinned to the bottom end corner.
        final int size = dpToPx(context, 24);
        LayoutParams params = new LayoutParams(size, size);
        params.gravity = Gravity.BOTTOM | Gravity.END;
        final int right = dpToPx(context, 16);
        params.setMargins(right, right, dpToPx(context, 16), dpToPx(context, 16));
        addView(mDownloadBtn, params);
        mDownloadBtn.setOnClickListener(this::onDownloadClicked);

        ImageView mCloseBtn = new ImageView(getContext());
        // 设置默认关闭图标
        mCloseBtn.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        // A 30 dp close icon, placed 20 dp from the top and right edges.
        LayoutParams  layoutParams = new LayoutParams (
                dpToPx(context, 30),
                dpToPx(context, 30));
        layoutParams.gravity = Gravity.TOP | Gravity.END;
        layoutParams.topMargin = dpToPx(context, 20);
        layoutParams.rightMargin = dpToPx(context, 20);
        mCloseBtn.setLayoutParams(layoutParams);
        addView(mCloseBtn);

        mCloseBtn.setOnClickListener(this::onCloseClicked);
    }

    /**
     * 应用缩放和透明度效果到图片项
     */
    public final void applyScaleEffect(RecyclerView recyclerView) {
        // Distances are measured on the vertical axis from top and height. Example: a 1000 px tall
        // list has a centerY of 500; a child with top 250 and height 1000 has its center at 750.
        // That gives a ratio of 0.25, scale 0.97, alpha 0.925 and translationY of -10 px, while a
        // child centred exactly keeps scale 1 and alpha 1.
        int centerY = recyclerView.getHeight() / 2;
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View child = recyclerView.getChildAt(i);
            // 计算子View中心点到RecyclerView中心点的距离比例
            int childCenterY = (child.getTop() + child.getHeight() / 2);
            float distanceRatio = (float) (childCenterY - centerY) / recyclerView.getHeight();
            // 限制比例范围在 -1 到 1 之间
            distanceRatio = Math.max(-1.0f, Math.min(1.0f, distanceRatio));

            // 计算缩放和透明度（距离越远，缩放越小，透明度越低）
            float scale = 1.0f - Math.abs(distanceRatio) * 0.12f; // 最小缩放到88%
            float alpha = 1.0f - Math.abs(distanceRatio) * 0.3f;  // 最小透明度到70%

            // 应用效果
            child.setScaleX(scale);
            child.setScaleY(scale);
            child.setAlpha(alpha);

            // 添加平移效果，让项目在中心位置更突出
            float translationY = -distanceRatio * 40; // 根据距离添加Y轴平移
            // Children below the centre shift up and children above it shift down, by at most 40
            // px once the ratio is clamped.
            child.setTranslationY(translationY);
        }
    }

    /**
     * setItems posts this when no start page is given, so the effect applies once the new items
     * are laid out.
     */
    private void relayoutCurrentPage() {
        applyScaleEffect(recyclerView);
    }

    /**
     * 滚动到指定位置
     */
    private void scrollToPositionAfterLayout(int targetPosition, List items) {
        // The effect is applied now and again after the next layout, because the scroll below
        // moves children only when layout runs.
        applyScaleEffect(recyclerView);
        recyclerView.addOnLayoutChangeListener(new OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                applyScaleEffect(recyclerView);
                // The listener removes itself, so the effect is reapplied only on the first layout
                // change after this call.
                recyclerView.removeOnLayoutChangeListener(this);
            }
        });
        // 然后滚动到目标位置
        if (layoutManager != null && targetPosition < items.size()) {
            // An offset of 0 puts the target's leading edge at the start of the viewport;
            // positions at or beyond the list size are ignored.
            layoutManager.scrollToPositionWithOffset(targetPosition, 0);
        }
    }

    private void onCloseClicked(View view) {
        notifyClose();
    }

    public final void notifyClose() {
        if (pagerEventListener != null) {
            pagerEventListener.onClose();
        }
    }

    private void onDownloadClicked(View view) {
        notifyImageClicked();
    }

    public final void onItemSelected(int position) {
    }

    /**
     * Takes the adapter's current image data and skips the callback when there is none; the item
     * argument passed on is null here.
     */
    public final void notifyImageClicked() {
        PagerImageData data = adapter.getCurrentImageData();
        if (data == null) return;
        if (pagerEventListener != null) {
            pagerEventListener.onImageClick(null, data);
        }
    }



    /**
     * PagerViewHelper routes pages loaded after a page change into this method.
     */
    public void appendData(@NonNull List<T> item) {
        adapter.appendItems(item);
    }

    public void setOnPagerEventListener(OnPagerEventListener pagerEventListener) {
        this.pagerEventListener = pagerEventListener;
    }

    /**
     * Nothing happens when the orientation is unchanged. Otherwise a new adapter is built that
     * receives none of the items held by the old one, so call this before setting data, as
     * PagerViewHelper does.
     */
    public void setMainVertical(boolean vertical) {
        if (mainVertical == vertical) return;
        mainVertical = vertical;

        recyclerView.setInterceptOptions(false, vertical);
        layoutManager = new LinearLayoutManager(getContext(), mainVertical ? RecyclerView.VERTICAL : RecyclerView.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new OrderPagerAdapter<>(mainVertical, recycledViewPool, this::notifyClose,this::onItemSelected);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Both branches are posted so they run after the next layout pass, when children have been
     * measured. A negative initialPosition leaves the position fields as they are and only
     * reapplies the effect.
     */
    public void setItems(@NonNull List<T> items, int initialPosition) {
        adapter.setNewData(items);
        if (initialPosition < 0) {
            recyclerView.post(this::relayoutCurrentPage);
        } else {
            defaultItemPosition = initialPosition;
            currentItemPosition = initialPosition;
            recyclerView.post(() -> scrollToPositionAfterLayout(initialPosition, items));
        }
    }

    public void setPagerOptions(boolean useThumbnail, int defaultPageIndex) {
        // This configures the adapter installed at call time, so a later setMainVertical call
        // discards the setting.
        adapter.setInitialScroll(useThumbnail, defaultPageIndex);
    }

    public int getDefaultItemPosition() {
        return defaultItemPosition;
    }

    public int getCurrentItemPosition() {
        return currentItemPosition;
    }

    /**
     * Rounds half up: 24 dp at density 1.3125 is 31.5, and adding 0.5 before truncating gives 32
     * px.
     */
    public final int dpToPx(Context context, int dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

}
