/*
 * Centered dialog listing customer groups, one per row, with the group whose id matches the given
 * id marked as selected. showWithGroups opens the dialog, sets check flags on the passed entities
 * and loads them into the adapter built in onViewCreated. Tapping a row moves the check flag to
 * that entity, reports it and dismisses.
 */
package com.renrobex.home.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renrobex.base.request.entity.customer.CustomerGroupEntity;
import com.renrobex.home.R;
import com.pelvaren.custom.recyclerview.multitype.adapter.SimpleMultiTypeAdapter;
import com.pelvaren.custom.recyclerview.multitype.binder.SimpleItemViewBinder;
import com.pelvaren.custom.recyclerview.multitype.divider.DividerPaintDecoration;
import com.pelvaren.custom.recyclerview.multitype.holder.ViewHolderHelper;
import com.pelvaren.custom.utils.CompatUtils;
import com.pelvaren.popup.dialog.BaseCenterDialog;

import java.util.List;

// 顾客分组选择对话框
public class SelectGroupDialog extends BaseCenterDialog {
    public SimpleMultiTypeAdapter<CustomerGroupEntity> adapter;
    public OnSelectGroupListener listener;
    /**
     * Stays -1 until showWithGroups stores the caller's id; rows are checked by comparing it with
     * each group's getId.
     */
    public int selectedId = -1;

    public SelectGroupDialog(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public View createContentView() {
        return View.inflate(getContext(), R.layout.dialog_select_group, null);
    }

    private void onItemClick(CustomerGroupEntity entity, ViewGroup parent, View itemView, int position) {
        // Clears every entity in the adapter's list before marking the tapped one, so at most one
        // stays checked for the next showing.
        for (CustomerGroupEntity item : adapter.getDataList()) {
            item.setCheck(false);
        }
        entity.setCheck(true);
        if (listener != null) {
            listener.onGroupSelected(entity);
        }
        dismiss();
    }

    private void bindItem(ViewHolderHelper helper, CustomerGroupEntity entity, int position) {
        helper.setText(R.id.tv_title, entity.getName())
                .setSelected(R.id.tv_title, entity.isCheck())
                .addOnClickListener(R.id.tv_title);
        // The lambda captures this row's entity, so the callback receives the entity bound at that
        // position.
        helper.setOnItemChildClickListener((viewGroup, view, i) -> onItemClick(entity, viewGroup, view, i));
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);

        RecyclerView recyclerView = view.findViewById(R.id.rv_list);
        recyclerView.setItemAnimator(null);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        adapter = new SimpleMultiTypeAdapter<>();
        SimpleItemViewBinder<CustomerGroupEntity> binder = new SimpleItemViewBinder<>(R.layout.item_select_group_list, this::bindItem);
        adapter.register(CustomerGroupEntity.class, binder);
        int color = CompatUtils.getColor(getContext(), com.renrobex.base.R.color.separate_gray_E2E2E2);
        float size = getContext().getResources().getDimension(com.renrobex.base.R.dimen.m_dp_1);
        // The predicate keeps the divider off the final row.
        recyclerView.addItemDecoration(new DividerPaintDecoration(color, size, LinearLayoutManager.VERTICAL, SelectGroupDialog::isNotLastItem));
        recyclerView.setAdapter(adapter);
    }

    public void showWithGroups(int id, List<CustomerGroupEntity> groups, OnSelectGroupListener listener) {
        // A null list returns before show(), so the dialog stays hidden and the earlier listener
        // is kept.
        if (groups == null) {
            return;
        }

        if (!isShowing()) {
            show();
        }

        this.selectedId = id;
        this.listener = listener;
        for (CustomerGroupEntity group : groups) {
            // Writes onto the caller's objects; with duplicate ids every matching group is
            // checked, and with the default -1 none normally are.
            group.setCheck(selectedId == group.getId());
        }

        adapter.replaceData(groups);
    }

    // 最后一项不画分割线
    public static boolean isNotLastItem(int position, int count) {
        // For count 5, position 4 gives false and 0 to 3 give true; with count 0 the comparison is
        // against -1, so every position returns true.
        return position != count - 1;
    }

    public void setOnSelectGroupListener(OnSelectGroupListener listener) {
        this.listener = listener;
    }

    public interface OnSelectGroupListener {
        void onGroupSelected(CustomerGroupEntity entity);
    }
}
