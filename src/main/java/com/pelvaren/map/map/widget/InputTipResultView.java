/*
 * Shows a list of Tip input suggestions inside a rounded white card that holds a fixed-height
 * RecyclerView. The constructors build the card and list once. setTipList then feeds the adapter
 * and shows or hides the list. Item clicks travel from the adapter through dispatchItemClick to
 * whichever listener is set at that moment.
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
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.help.Tip;
import com.pelvaren.custom.adapter.BaseAdapter;
import com.pelvaren.custom.utils.Utils;
import com.pelvaren.map.map.adapter.InputTipResultAdapter;

import java.util.List;

public class InputTipResultView extends FrameLayout {

    public RecyclerView recyclerView;
    public InputTipResultAdapter adapter;
    /**
     * Read at click time rather than handed to the adapter, so it can be set or replaced after
     * construction; while it is null, clicks are dropped.
     */
    @Nullable
    public BaseAdapter.OnItemClickListener onItemClickListener;

    public InputTipResultView(@NonNull Context context) {
        this(context, null);
    }

    public InputTipResultView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InputTipResultView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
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
        // Equal 10dp margins on all four sides come from segmentPadding, which is also reused
        // below as the list's left and right padding.
        MarginLayoutParams cardViewParam = new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        cardViewParam.leftMargin = segmentPadding;
        cardViewParam.topMargin = segmentPadding;
        cardViewParam.rightMargin = segmentPadding;
        cardViewParam.bottomMargin = segmentPadding;
        addView(cardView, cardViewParam);

        recyclerView = new RecyclerView(context);
        // The list is fixed at 200dp tall whatever the item count, so longer suggestion lists
        // scroll inside the card.
        cardView.addView(recyclerView, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, Utils.dp2px(getContext(), 200)));
        recyclerView.setPadding(segmentPadding, 0, segmentPadding, 0);
        adapter = new InputTipResultAdapter(context);
        // The lambda goes through dispatchItemClick instead of passing onItemClickListener
        // directly, because that field is still null at this point in construction.
        adapter.setOnItemClickListener((recyclerView, itemView, position) -> InputTipResultView.this.dispatchItemClick(recyclerView, itemView, position));
        recyclerView.setAdapter(adapter);
    }

    private void dispatchItemClick(RecyclerView recyclerView, View itemView, int position) {
        if (this.onItemClickListener != null) {
            this.onItemClickListener.onItemClick(recyclerView, itemView, position);
        }
    }

    public void setTipList(List<Tip> data) {
        adapter.setData(data);
        // Only the list is hidden for null or empty data; the card and its margins stay in this
        // view. The adapter receives the data first, so a null list reaches it as well.
        if (data == null || data.isEmpty()) {
            recyclerView.setVisibility(GONE);
        } else {
            recyclerView.setVisibility(VISIBLE);
        }
    }

    public InputTipResultAdapter getAdapter() {
        return adapter;
    }

    public void setOnItemClickListener(@Nullable BaseAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
