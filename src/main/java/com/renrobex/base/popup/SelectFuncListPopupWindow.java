package com.renrobex.base.popup;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renrobex.base.R;
import com.pelvaren.custom.recyclerview.multitype.adapter.SimpleMultiTypeAdapter;
import com.pelvaren.custom.recyclerview.multitype.binder.SimpleItemViewBinder;
import com.pelvaren.custom.recyclerview.multitype.divider.DividerPaintDecoration;
import com.pelvaren.custom.recyclerview.multitype.holder.ViewHolderHelper;
import com.pelvaren.custom.utils.CompatUtils;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/**
 * Popup listing text options under an anchor; the option equal to the current text is shown
 * selected, and a tapped option is passed to the listener before dismiss() runs.
 */
public class SelectFuncListPopupWindow extends BasePopupWindow {

    /**
     * Copied from the constructor argument, so later changes to the caller's list are not seen.
     */
    public final List<String> items = new ArrayList<>();
    public SimpleMultiTypeAdapter<String> adapter;
    public OnItemSelectListener listener;
    /**
     * The option shown as selected, or null for none.
     */
    @Nullable
    public String selected;

    public SelectFuncListPopupWindow(Context context, List<String> items) {
        super(context);
        // A null list leaves the popup with no rows instead of failing.
        if (items != null) {
            this.items.addAll(items);
        }
        setContentView(createPopupById(R.layout.popup_select_func_list));
    }

    @Override
    public void onViewCreated(@NonNull View contentView) {
        super.onViewCreated(contentView);
        RecyclerView rvList = contentView.findViewById(R.id.rv_list);
        rvList.setItemAnimator(null);
        rvList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        adapter = new SimpleMultiTypeAdapter<>();
        adapter.register(String.class, new SimpleItemViewBinder<>(R.layout.item_popup_select_func_list, this::bindItem));
        rvList.setAdapter(adapter);

        int color = CompatUtils.getColor(getContext(), R.color.separate_gray_E2E2E2);
        float dimension = getContext().getResources().getDimension(R.dimen.m_dp_1);
        rvList.addItemDecoration(new DividerPaintDecoration(color, dimension, 1, SelectFuncListPopupWindow::isNotLastItem));

        adapter.replaceData(items);
        ViewGroup.LayoutParams lp = rvList.getLayoutParams();
        // More than five options fix the list at the m_dp_220 height so it scrolls. Five or fewer
        // wrap their content.
        if (items.size() > 5) {
            lp.height = (int) getContext().getResources().getDimension(R.dimen.m_dp_220);
        } else {
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
    }

    /**
     * Divider predicate: false only for the last position.
     */
    public static boolean isNotLastItem(int position, int itemCount) {
        return position != itemCount - 1;
    }

    private void bindItem(ViewHolderHelper helper, String item, int position) {
        helper.setText(R.id.tv_title, item)
                .setSelected(R.id.tv_title, !TextUtils.isEmpty(selected) && selected.equals(item))
                .addOnClickListener(R.id.tv_title);
        helper.setOnItemChildClickListener((parent, view, viewType) -> onItemClicked(item, position));
    }

    private void onItemClicked(String item, int position) {
        if (listener != null) {
            listener.onItemSelect(item, position);
        }
        dismiss();
    }

    public void setOnItemSelectListener(OnItemSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Shows the popup under anchor with the option equal to selected marked.
     */
    public void show(@Nullable String selected, View anchor) {
        this.selected = selected;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        showPopupWindow(anchor);
    }

    public interface OnItemSelectListener {
        void onItemSelect(String item, int position);
    }
}
