/*
 * Shows address search results in the same card-and-list layout as the tip view, and adds paging
 * and a sticky hidden state. setAddressList loads data and toggles the whole view's visibility,
 * unless setForceGone(true) has locked it hidden. A scroll listener asks onSearchItemListener for
 * more results when scrolling settles on the last row. Item clicks reach that same listener
 * through dispatchItemClick, so one listener handles both paging and selection.
 */
package com.pelvaren.map.map.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvaren.custom.utils.Utils;
import com.pelvaren.map.bean.AddressBean;
import com.pelvaren.map.map.adapter.PoiAddressAdapter;

import java.util.List;

public class PoiResultView extends FrameLayout {
    public RecyclerView recyclerView;
    public PoiAddressAdapter adapter;
    /**
     * While true, setAddressList ignores new data entirely, so the adapter keeps whatever it held
     * before.
     */
    public boolean forceGone;
    /**
     * Looked up on each click and each scroll stop; while it is null, both kinds of event are
     * dropped.
     */
    @Nullable
    public OnSearchItemListener onSearchItemListener;

    public PoiResultView(@NonNull Context context) {
        this(context, null);
    }

    public PoiResultView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PoiResultView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs, defStyleAttr);
        setupViews(context);
    }

    public final void initAttributes(Context context, AttributeSet attrs, int defStyleAttr) {

    }

    public final void setupViews(Context context) {
        CardView cardView = new CardView(context);
        cardView.setRadius(Utils.dp2px(context, 8));
        cardView.setCardBackgroundColor(ContextCompat.getColor(context, android.R.color.white));
        int segmentPadding = Utils.dp2px(context, 10);
        MarginLayoutParams cardViewParam = new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        cardViewParam.leftMargin = segmentPadding;
        cardViewParam.topMargin = segmentPadding;
        cardViewParam.rightMargin = segmentPadding;
        cardViewParam.bottomMargin = segmentPadding;
        addView(cardView, cardViewParam);

        recyclerView = new RecyclerView(context);
        cardView.addView(recyclerView, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, Utils.dp2px(getContext(), 200)));
        recyclerView.setPadding(segmentPadding, 0, segmentPadding, 0);
        adapter = new PoiAddressAdapter(context);
        adapter.setOnItemClickListener((recyclerView, itemView, position) -> PoiResultView.this.dispatchItemClick(recyclerView, itemView, position));
        recyclerView.setAdapter(adapter);

        // Request more results once scrolling stops at the last item
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Only the idle state is checked, so a scroll or fling triggers at most one check,
                // when it comes to rest, not one per frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // The cast needs a LinearLayoutManager, and the null check skips paging while
                    // none is attached. Example: with 20 items the request fires when the last
                    // visible position is 19 at rest, and again each time the list settles there.
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    if (layoutManager != null
                            && layoutManager.findLastVisibleItemPosition() == adapter.getCount() - 1
                            && onSearchItemListener != null) {
                        // onLoadMore can fire repeatedly while the list rests on its last row, so
                        // the listener has to cope with overlapping requests.
                        onSearchItemListener.onLoadMore();
                    }
                }
            }
        });
    }

    private void dispatchItemClick(RecyclerView recyclerView, View itemView, int position) {
        if (this.onSearchItemListener != null) {
            this.onSearchItemListener.onItemClick(recyclerView, itemView, position);
        }
    }

    public void setAddressList(List<AddressBean> data) {
        if (forceGone) {
            return;
        }
        // Unlike the tip view, null or empty data hides this whole view, card included, not just
        // the list.
        adapter.setData(data);
        if (data == null || data.isEmpty()) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
        }
    }

    public void setForceGone(boolean forceGone) {
        this.forceGone = forceGone;
        // Clearing the flag shows the view at once, even when the adapter is empty; the next
        // setAddressList call then settles visibility from the data.
        setVisibility(forceGone ? GONE : VISIBLE);
    }

    public PoiAddressAdapter getAdapter() {
        return adapter;
    }

    public void setOnSearchItemListener(@Nullable OnSearchItemListener onSearchItemListener) {
        this.onSearchItemListener = onSearchItemListener;
    }

    public interface OnSearchItemListener {
        void onLoadMore();

        void onItemClick(RecyclerView recyclerView, View itemView, int position);
    }
}
