/*
 * Hosts a single RecyclerView that shows MenuBean items as a grid or a list and lets the user
 * reorder them by dragging. Construction reads the styled attributes first, and those values then
 * decide how initViews builds the list: the vibrator, the layout manager, click handling, the
 * ItemTouchHelper and finally the adapter. A long press asks the DragLayoutCallback whether to
 * drag, and a drag starts only when that answer is true and useLongDrag is set. Moves go to the
 * adapter, and the end of each drag vibrates and reports back. onMeasure sizes the view to the
 * summed heights of its visible children at full width, and onLayout fills the view with the
 * RecyclerView.
 */
package com.pelvaren.custom.widget.editablemenu;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvaren.custom.recyclerview.multitype.adapter.SimpleMultiTypeAdapter;
import com.pelvaren.custom.recyclerview.multitype.binder.SimpleItemViewBinder;
import com.pelvaren.custom.recyclerview.multitype.holder.ViewHolderHelper;
import com.pelvaren.custom.utils.CompatUtils;
import com.pelvaren.library.R;

import java.util.List;

public class DragMenuView extends ViewGroup {
    /**
     * Created anew by each setupAdapter call, so it is null until initViews has run; every data
     * method below delegates to it.
     */
    public SimpleMultiTypeAdapter<MenuBean> adapter;
    /**
     * The only child that onLayout positions; it is created in initViews.
     */
    public RecyclerView recyclerView;

    /**
     * Its own long-press dragging is turned off, so drags start only through startDrag in
     * onItemLongClick.
     */
    public ItemTouchHelper itemTouchHelper;//实现移动拖拽事件
    /**
     * Read on every long press, so a change applies to the next press; it defaults to false when
     * the attribute is absent.
     */
    public boolean useLongDrag;
    /**
     * vibrate checks this flag together with vibrator; turning it on after construction needs
     * setUseVibrate so that the vibrator is fetched.
     */
    public boolean vibrateOnDrag;
    /**
     * Compared only in initViews against LAYOUT_STYLE_GRID and LAYOUT_STYLE_LIST; any other value
     * leaves the RecyclerView without a layout manager.
     */
    public int layoutStyle;
    /**
     * Span count for the GridLayoutManager, 4 unless the attribute sets it; list style ignores it.
     */
    public int gridCount; //格子数量
    /**
     * Layout inflated for each item by the binder; bindItem addresses tv_title, iv_icon and
     * iv_right inside it.
     */
    public int itemLayoutId; //子Item布局
    /**
     * May be null: each use is either behind a null check or inside a helper that runs only after
     * one.
     */
    public DragMenuView.DragLayoutCallback dragLayoutCallback;//数据回调


    public static final int LAYOUT_STYLE_GRID = 0;
    public static final int LAYOUT_STYLE_LIST = 1;

    /**
     * Not read from attributes, so it starts at 0 and the right icon stays hidden until
     * setMenuStyle(1) is called.
     */
    @MenuStyle
    public int menuStyle;//菜单样式

    /**
     * Set into iv_right only when menuStyle is 1; it is 0 when the attribute is absent.
     */
    public int rightIconResId;//右侧icon

    //震动
    public Vibrator vibrator;

    public DragMenuView(Context context) {
        this(context, null);
    }

    public DragMenuView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The shorter constructors chain here, so the attribute read and the view setup happen once,
     * right after the ViewGroup constructor.
     */
    public DragMenuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    /**
     * Called by the binder for each row. Both the visibility of iv_right and its image depend on
     * menuStyle, so a style change shows only after a rebind. For example, style 0 hides iv_right
     * and leaves its image unset. The user callback runs last, so it can override anything set
     * here.
     */
    private void bindItem(ViewHolderHelper holderHelper, MenuBean item, int itemPosition) {
        // 菜单样式为1时显示右侧图标
        holderHelper.setText(R.id.tv_title, item.getTitle())
                .setVisibility(R.id.iv_right, 1 == menuStyle ? View.VISIBLE : View.GONE)
                .setImageResource(R.id.iv_icon, item.getIconRes());
        if (menuStyle == 1) {
            holderHelper.setImageResource(R.id.iv_right, rightIconResId);
        }
        // This check is needed because onBindItem dereferences the callback without one.
        if (dragLayoutCallback != null) {
            CompatUtils.run(() -> onBindItem(holderHelper, item, itemPosition));
        }
    }

    private void onBindItem(ViewHolderHelper holderHelper, MenuBean item, int position) {
        dragLayoutCallback.onBindItem(this, holderHelper, item, position);
    }

    /**
     * 添加数据
     *
     * @param item
     */
    public void addItem(@NonNull MenuBean item) {
        adapter.addData(item);
    }

    /**
     * 设置右侧图标
     *
     * @param rightIconResId
     */
    public void setRightIconResId(int rightIconResId) {
        // The value is only stored, so rows already on screen keep their old icon until they are
        // bound again.
        this.rightIconResId = rightIconResId;
    }

    /**
     * 添加数据
     *
     * @param index
     * @param item
     */
    public void addItemAt(int index, @NonNull MenuBean item) {
        adapter.addData(index, item);
    }

    /**
     * 设置数据
     *
     * @param newData
     */
    public void setDataList(List<MenuBean> newData) {
        adapter.replaceData(newData);
    }

    /**
     * 获取内部List
     *
     * @return
     */
    @NonNull
    public List<MenuBean> getList() {
        return adapter.getDataList();
    }

    /**
     * 移除数据
     *
     * @param index
     */
    public void removeItem(int index) {
        adapter.removeItemAt(index);
    }

    /**
     * Called back with the styled attributes. It calls initViews at its end because the values
     * just read are needed there; building views first would use field defaults, such as a grid
     * count of 0.
     */
    private void readAttributes(Context context, TypedArray typedArray) {
        layoutStyle = typedArray.getInt(R.styleable.DragMenuView_mv_layoutStyle, LAYOUT_STYLE_GRID);
        gridCount = typedArray.getInteger(R.styleable.DragMenuView_mv_gridCount, 4);
        itemLayoutId = typedArray.getResourceId(R.styleable.DragMenuView_mv_itemLayoutId, R.layout.dummy_item_drag_layout_list);
        vibrateOnDrag = typedArray.getBoolean(R.styleable.DragMenuView_mv_vibrateOnDrag, true);
        useLongDrag = typedArray.getBoolean(R.styleable.DragMenuView_mv_useLongDrag, false);
        rightIconResId = typedArray.getResourceId(R.styleable.DragMenuView_mv_rightIcon, 0);
        initViews(context);
    }

    /**
     * Registers one binder, for MenuBean, built from itemLayoutId. Each call creates a separate
     * adapter and installs it, so the RecyclerView then shows only the new adapter's list.
     */
    public final void setupAdapter() {
        SimpleItemViewBinder<MenuBean> dateViewBinder =
                new SimpleItemViewBinder<>(itemLayoutId, this::bindItem);
        adapter = new SimpleMultiTypeAdapter<>();
        adapter.register(MenuBean.class, dateViewBinder);
        recyclerView.setAdapter(adapter);
    }

    /**
     * readAttributes, and through it initViews, runs inside the callback passed to CompatUtils, so
     * the whole view setup depends on that callback being invoked.
     */
    public final void initAttributes(Context context, AttributeSet attrs) {
        CompatUtils.obtainStyledAttributes(context, attrs, R.styleable.DragMenuView, array -> readAttributes(context, array));
    }

    /**
     * The vibrator is fetched here only if vibrateOnDrag is true at this point. Turning vibration
     * on later through setUseVibrate fetches it then.
     */
    public final void initViews(Context context) {
        if (vibrateOnDrag) {
            vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        }
        // Created in code; onMeasure gives it the full width and an unbounded height.
        recyclerView = new RecyclerView(context);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        addView(recyclerView);
        if (LAYOUT_STYLE_LIST == layoutStyle) {
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        } else if (layoutStyle == LAYOUT_STYLE_GRID) {
            recyclerView.setLayoutManager(new GridLayoutManager(context, gridCount));
        }
        // Click and long-press detection on items comes from this touch listener, not from the
        // item views.
        recyclerView.addOnItemTouchListener(new OnRecyclerItemClickListener(recyclerView) {

            private void notifyDragStarted() {
                dragLayoutCallback.onDragStart(DragMenuView.this);
            }

            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                // The position is NO_POSITION (-1) when the holder is not bound, so the range
                // check rejects it along with any index past the end.
                int adapterPosition = vh.getBindingAdapterPosition();
                if (dragLayoutCallback != null && adapterPosition >= 0 && adapterPosition < adapter.getItemCount()) {
                    dragLayoutCallback.onItemClick(DragMenuView.this, adapter.getItem(adapterPosition), adapterPosition);
                }
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder vh) {
                int adapterPosition = vh.getBindingAdapterPosition();
                // 先调用 onItemLongClick（无论是否启用拖拽），由外部决定是否允许拖拽
                boolean consumed = false;
                // Without a callback, consumed stays false, so no drag can start.
                if (dragLayoutCallback != null && adapterPosition >= 0 && adapterPosition < adapter.getItemCount()) {
                    consumed = dragLayoutCallback.onItemLongClick(DragMenuView.this, adapter.getItem(adapterPosition), adapterPosition);
                }
                // 如果启用拖拽且外部返回 true，则手动启动拖拽
                if (useLongDrag && consumed) {
                    // A manual start is required because isLongPressDragEnabled returns false; the
                    // vibration that follows happens only if vibrateOnDrag is set and a vibrator
                    // exists.
                    itemTouchHelper.startDrag(vh);
                    vibrate();
                    if (dragLayoutCallback != null) {
                        CompatUtils.run(this::notifyDragStarted);
                    }
                }
            }
        });

        itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            private void notifyDragFinished() {
                dragLayoutCallback.onDragEnd(DragMenuView.this);
            }

            /**
             * <p>Item滑动回调</p>
             * 在重写该方法之前，要先调用 {@link ItemTouchHelper.Callback#makeMovementFlags(int, int)}
             * 方法生成滑动标识
             *
             * @param viewHolder ViewHolder
             * @param i          滑动方向
             */
            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
                int adapterPosition = viewHolder.getBindingAdapterPosition();
            }


            @Override
            public boolean isLongPressDragEnabled() {
                // 禁用 ItemTouchHelper 自带的长按拖拽，由 OnRecyclerItemClickListener 手动控制
                return false;
            }

            /**
             * 返回Item拖拽方向和滑动方向
             *
             * @see ItemTouchHelper.Callback#makeMovementFlags(int, int)
             *
             * @param recyclerView RecyclerView
             * @param viewHolder ViewHolder
             * @return 拖拽方向和滑动方向标识
             */
            @Override
            public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
		        /*
		          设置拖拽方向
		          @params dragFlags 拖拽方向
		          @params swipeFlags 滑动方向
		         */
                int dragFlags;
                //判断布局管理器是不是网格布局管理器（如果是网格布局管理器，那么设置拖拽方向为上下左右都可以拖拽）
                if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                    // In a grid an item can move to neighbours on both axes; in a list it moves
                    // only up and down.
                    dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                } else {
                    dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                }
                // Swipe flags of 0 disable swiping, so only drags reach this callback.
                return makeMovementFlags(dragFlags, 0);
            }

            /**
             * Item长按并被拖拽时回调
             *
             * @param recyclerView RecyclerView
             * @param source       拖拽的ViewHolder
             * @param target        目标位置ViewHolder
             * @return true 拖拽成功
             */
            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView,
                                  @NonNull RecyclerView.ViewHolder source,
                                  @NonNull RecyclerView.ViewHolder target) {
                // 交换位置
                adapter.move2(source, target);
                // Returning true tells ItemTouchHelper the move was applied; it calls onMove as
                // the dragged item passes over each target, so one long drag becomes a series of
                // moves.
                return true;
            }

            @Override
            public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
                // ItemTouchHelper calls clearView once the user releases the item and its
                // animation ends, so the closing vibration and onDragEnd are placed here.
                super.clearView(recyclerView, viewHolder);
                vibrate();
                if (dragLayoutCallback != null) {
                    CompatUtils.run(this::notifyDragFinished);
                }
            }

            @Override
            public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {
                if (viewHolder != null) {
                    int adapterPosition = viewHolder.getBindingAdapterPosition();
                }
                super.onSelectedChanged(viewHolder, actionState);
            }

        });
        itemTouchHelper.attachToRecyclerView(recyclerView);
        setupAdapter();
    }

    /**
     * A fixed 70 ms pulse; it is silent when vibrateOnDrag is off or no vibrator was fetched.
     */
    public final void vibrate() {
        if (vibrateOnDrag && vibrator != null) {
            vibrator.vibrate(70L);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: with a width spec of 1080 and a RecyclerView that measures 600 px tall, the
        // summed height is 600. resolveSize then returns 500 under AT_MOST 500, 800 under EXACTLY
        // 800, or 600 when unspecified.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != View.GONE) {
                // An exact width with an unspecified height lets each child report its full
                // content height instead of a parent limit.
                child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                height += child.getMeasuredHeight();
            }
        }
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Only the RecyclerView is placed, and it covers the view's whole size.
        recyclerView.layout(0, 0, right - left, bottom - top);
    }

    public void setDragLayoutCallback(DragLayoutCallback dragLayoutCallback) {
        this.dragLayoutCallback = dragLayoutCallback;
    }

    public void setUseLongDrag(boolean useLongDrag) {
        this.useLongDrag = useLongDrag;
    }

    /**
     * When enabled after construction, this fetches the vibrator lazily; disabling keeps the
     * instance, because vibrate checks the flag anyway.
     */
    public void setUseVibrate(boolean useVibrate) {
        this.vibrateOnDrag = useVibrate;
        if (useVibrate && vibrator == null) {
            vibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
        }
    }

    public void setMenuStyle(@MenuStyle int menuStyle) {
        // The same style returns early to skip a full rebind; otherwise notifyDataSetChanged
        // reruns bindItem for every row so that iv_right follows the new style.
        if (this.menuStyle == menuStyle) {
            return;
        }
        this.menuStyle = menuStyle;
        adapter.notifyDataSetChanged();
    }

    @MenuStyle
    public int getMenuStyle() {
        return menuStyle;
    }

    /**
     * 拖拽回调
     */
    public interface DragLayoutCallback {
        /**
         * 绑定数据
         *
         * @param holderHelper
         * @param item
         * @param itemPosition
         */
        void onBindItem(@NonNull DragMenuView dragMenuView, ViewHolderHelper holderHelper, @NonNull MenuBean item, int itemPosition);

        /**
         * item被点击
         *
         * @param item
         */

        void onItemClick(@NonNull DragMenuView dragMenuView, @NonNull MenuBean item, int position);

        /**
         * item被长按
         *
         * @param item
         * @return true 表示允许开始拖动（需启用长按拖拽）
         */
        boolean onItemLongClick(@NonNull DragMenuView dragMenuView, @NonNull MenuBean item, int position);

        /**
         * 拖拽开始回调用户自行搞点特效
         */
        void onDragStart(@NonNull DragMenuView dragMenuView);

        /**
         * 拖拽结束回调用户自行搞点特效
         */
        void onDragEnd(@NonNull DragMenuView dragMenuView);
    }

}
