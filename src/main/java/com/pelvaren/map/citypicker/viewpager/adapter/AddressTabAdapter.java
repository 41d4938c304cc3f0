/*
 * Drives the row of address-level tabs above the picker pages and keeps one tab highlighted
 * through selectedPosition. A tab click returns early on the current tab. Otherwise it calls the
 * listener and then rebinds only the old and new tabs. The fixed viewType picks one of two holder
 * styles for every tab. In grid mode a vertical GridLayoutManager gets one column per item, and an
 * observer rebuilds it whenever items change. Otherwise tabs scroll in a horizontal row. The same
 * observer scrolls to the last tab after inserts or full changes, and moves the selection after
 * removals.
 */
package com.pelvaren.map.citypicker.viewpager.adapter;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvaren.custom.adapter.AppAdapter;
import com.pelvaren.custom.adapter.BaseAdapter;
import com.pelvaren.custom.thread.UiUtils;
import com.pelvaren.custom.utils.Utils;
import com.pelvaren.library.R;
import com.pelvaren.map.bean.AddressBaseBean;
import com.pelvaren.map.bean.AddressType;
import com.pelvaren.map.citypicker.viewpager.Vp2PickerConfig;

/**
 * 地址选择器 tab
 */
public class AddressTabAdapter extends AppAdapter<AddressBaseBean> implements BaseAdapter.OnItemClickListener {
    /**
     * One static instance, so any change made to it is seen by every adapter or list that holds
     * it.
     */
    public static final AddressBaseBean placeholderAddress = new AddressBaseBean(null, "请选择", AddressType.NONE);
    /**
     * getItemViewType returns this for every position, so all tabs use one holder class. Values
     * other than viewTypeDesign or viewTypeSliding make onCreateViewHolder throw.
     */
    public final int viewType;
    public final boolean gridMode;
    public static final int viewTypeDesign = 1, viewTypeSliding = 2;
    /**
     * Index of the highlighted tab, starting at 0. The data observer also writes it directly when
     * items are removed.
     */
    public int selectedPosition = 0;
    @Nullable
    public OnTabSelectListener tabSelectListener;
    public AddressTabAdapter(Context context) {
        // Defaults to the design style laid out as a grid.
        this(context, viewTypeDesign, true);
    }

    public AddressTabAdapter(Context context, int type, boolean grid) {
        super(context);
        viewType = type;
        gridMode = grid;

        // Registering the observer here lets the grid column count and the scroll follow every
        // later data change.
        setOnItemClickListener(this);
        registerAdapterDataObserver(new TabAdapterDataObserver());
    }

    private void smoothScrollToTab(int position) {
        // Does nothing while the adapter is not attached or the RecyclerView has no layout manager
        // yet.
        if (getRecyclerView() == null || getRecyclerView().getLayoutManager() == null) return;
        getRecyclerView().getLayoutManager().smoothScrollToPosition(getRecyclerView(), null, position);
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager(Context context) {
        if (gridMode) {
            // One column per tab keeps all tabs on a single row of equal widths; for example, 3
            // tabs give 3 columns of a third each. An empty list is raised to 1 because
            // GridLayoutManager rejects a span count below 1.
            int spanC = getCount();
            if (spanC < 1) spanC = 1;
            return new GridLayoutManager(context, spanC, RecyclerView.VERTICAL, false);
        } else{
            // Outside grid mode tabs keep their own widths and the row scrolls sideways.
            return new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        }
    }

    /**
     * position有效时，在UI加载完成后滚动到指定位置
     */
    public void scrollToTabDeferred(int position) {
        // Checks against the item count at call time; with 3 tabs, position 3 or -1 returns at
        // once. The scroll itself runs later inside the posted task.
        if (position < 0 || getItemCount() <= position)
            return;

        UiUtils.post(getRecyclerView(), () -> smoothScrollToTab(position));
    }

    @NonNull
    @Override
    public BaseAdapter<?>.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case viewTypeDesign:
                return new DesignViewHolder();
            case viewTypeSliding:
                return new SlidingViewHolder();
        }
        // Reached only for a view type that neither case matches.
        throw new IllegalArgumentException("are you ok?");
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selected) {
        // Setting the same index triggers no rebind. Otherwise the old index is rebound first so
        // it loses its highlight, then the new one gains it.
        if (selectedPosition == selected) return;
        notifyItemChanged(selectedPosition);
        selectedPosition = selected;
        notifyItemChanged(selectedPosition);
    }

    @Override
    public int getItemViewType(int position) {
        return viewType;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // With no item animator, the notifyItemChanged calls made on selection rebind in place
        // without the default change animation.
        recyclerView.setItemAnimator(null);
    }

    public final class DesignViewHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {
        final TextView tv;
        final View v;
        private DesignViewHolder(){
            super(R.layout.citypicker_vp2_tab_item_design);
            tv = (TextView) findViewById(R.id.tv_tab_design_title);
            v = findViewById(R.id.v_tab_design_line);
            // The configured size is applied as dp.
            tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, Vp2PickerConfig.normalTextSize);
            if (gridMode) {
                // 网格模式下铺满单元格宽度
                View it = getItemView();
                ViewGroup.LayoutParams params = it.getLayoutParams();
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                it.setLayoutParams(params);
            }
        }

        @Override
        public void onBindView(int i) {
            tv.setText(getItem(i).getName());
            tv.setTextColor(selectedPosition == i ? Vp2PickerConfig.selectedTextColor : Vp2PickerConfig.normalTextColor);
            // This style always hides the underline, so the selection shows only through text
            // color.
            v.setVisibility(View.GONE);
        }
    }

    public final class SlidingViewHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder
            implements ValueAnimator.AnimatorUpdateListener{
        final TextView tv;
        final View v;
        final int normalTextSize, selectedTextSize;
        private SlidingViewHolder() {
            super(R.layout.citypicker_vp2_tab_item_sliding);
            tv = (TextView) findViewById(R.id.tv_tab_sliding_title);
            v = findViewById(R.id.v_tab_sliding_line);

            // Converted to px once per holder so they can be compared with tv.getTextSize(), which
            // reports px.
            normalTextSize = Utils.dp2px(AddressTabAdapter.this.getContext(), Vp2PickerConfig.normalTextSize);
            selectedTextSize = Utils.dp2px(AddressTabAdapter.this.getContext(), Vp2PickerConfig.selectedTextSize);

            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, normalTextSize);

            if (gridMode) {
                // 网格模式下铺满单元格宽度
                View it = getItemView();
                ViewGroup.LayoutParams params = it.getLayoutParams();
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                it.setLayoutParams(params);
            }
        }

        @Override
        public void onBindView(int i) {
            tv.setText(getItem(i).getName());
            tv.setTextColor(selectedPosition == i ? Vp2PickerConfig.selectedTextColor : Vp2PickerConfig.normalTextColor);
            v.setVisibility(selectedPosition == i ? View.VISIBLE : View.INVISIBLE);

            // The current size is truncated to int. An animation starts only when it differs from
            // the target, so rebinding a tab already at its size does nothing. A tab losing
            // selection animates from selectedTextSize to normalTextSize over 100 ms.
            int cuSize = (int) tv.getTextSize();
            if (selectedPosition == i) {
                if (cuSize != selectedTextSize)
                    animateTextSize(normalTextSize, selectedTextSize);
            } else {
                if (cuSize != normalTextSize)
                    animateTextSize(selectedTextSize, normalTextSize);
            }
        }

        /**
         * Each call starts a new animator, and this holder receives every intermediate value.
         */
        public final void animateTextSize(int s, int e) {
            ValueAnimator animator = ValueAnimator.ofInt(s, e);
            animator.addUpdateListener(this);
            animator.setDuration(100);
            animator.start();
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            // The value is an Integer because the animator was built with ofInt. It is applied as
            // px.
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, (Integer) animation.getAnimatedValue());
        }
    }

    public final class TabAdapterDataObserver extends RecyclerView.AdapterDataObserver {
        private TabAdapterDataObserver() {}

        /**
         * Only grid mode needs a new layout manager, because its column count comes from
         * getCount(). createLayoutManager reads the updated count.
         */
        public final void updateLayoutManager() {
            if (!gridMode) return;
            RecyclerView rv = getRecyclerView();
            if (rv == null) return;
            rv.setLayoutManager(createLayoutManager(getContext()));
        }

        @Override
        public void onChanged() {
            updateLayoutManager();
            // Scrolls to the newest tab. On an empty list the target is -1, which
            // scrollToTabDeferred ignores.
            scrollToTabDeferred(getItemCount()-1);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            updateLayoutManager();
            scrollToTabDeferred(getItemCount()-1);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            updateLayoutManager();
            int selP = getSelectedPosition();
            // Example with tabs 0..4 and 2 removed from 1: a selection of 4 lies after the range
            // and becomes 2. A selection of 1 or 2 lies inside the range and falls back to 0, the
            // tab before positionStart or 0, which is rebound to show the highlight. A selection
            // before positionStart stays as it was.
            if (selP >= positionStart + itemCount) {
                selectedPosition = selP - itemCount;
            } else if (selP >= positionStart) {
                selectedPosition = Math.max(positionStart - 1, 0);
                if (selectedPosition < getItemCount()) notifyItemChanged(selectedPosition);
            }
        }

        /**
         * Changes and moves leave the column count, the selection and the scroll as they are.
         */
        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {

        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {

        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {

        }
    }

    public void setTabSelectListener(@Nullable OnTabSelectListener listener) {
        tabSelectListener = listener;
    }

    public interface OnTabSelectListener {
        /**
         * onItemClick ignores the returned boolean.
         */
        boolean onTabSelected(RecyclerView rv, int position);
    }

    @Override
    public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
        // 同一个tabPosition在点击多次，不反复刷新
        if (selectedPosition == position) return;

        // The listener runs before setSelectedPosition, so getSelectedPosition still returns the
        // previous tab inside the callback.
        if (tabSelectListener != null) {
            tabSelectListener.onTabSelected(recyclerView, position);
        }

        // Rebinds only the old and new tabs.
        setSelectedPosition(position);
    }
}
