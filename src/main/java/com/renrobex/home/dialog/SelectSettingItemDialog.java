/*
 * Centered dialog showing a title, an optional description and a list of setting items, one of
 * which can be marked by status. The item list is copied at construction and loaded into the
 * adapter when the view is created. setSelectedStatus opens the dialog, then flags the items whose
 * status matches and rebinds. Tapping a row reports that item and dismisses without changing any
 * check flag.
 */
package com.renrobex.home.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renrobex.base.entity.SettingItemEntity;
import com.renrobex.home.R;
import com.pelvaren.custom.recyclerview.multitype.adapter.SimpleMultiTypeAdapter;
import com.pelvaren.custom.recyclerview.multitype.binder.SimpleItemViewBinder;
import com.pelvaren.custom.recyclerview.multitype.divider.DividerPaintDecoration;
import com.pelvaren.custom.recyclerview.multitype.holder.ViewHolderHelper;
import com.pelvaren.custom.utils.CompatUtils;
import com.pelvaren.popup.dialog.BaseCenterDialog;

import java.util.ArrayList;
import java.util.List;

// 通用设置选择对话框
public class SelectSettingItemDialog extends BaseCenterDialog {
    public final String title;
    public final String description;
    /**
     * Holds the constructor's entries in a list owned by the dialog, and a null argument leaves it
     * empty; the entity objects themselves are shared with the caller.
     */
    public final List<SettingItemEntity> items = new ArrayList<>();
    public SimpleMultiTypeAdapter<SettingItemEntity> adapter;

    /**
     * Stored by setSelectedStatus; rows are drawn from each item's check flag, not from this
     * field.
     */
    public int selectedStatus;
    public OnSelectSettingItemListener listener;

    public SelectSettingItemDialog(Context context, String title, String description, List<SettingItemEntity> items) {
        super(context);
        this.title = title;
        this.description = description;
        if (items != null) {
            this.items.addAll(items);
        }
    }

    @NonNull
    @Override
    public View createContentView() {
        return View.inflate(getContext(), R.layout.dialog_select_setting_item, null);
    }

    private void onItemClick(SettingItemEntity item, ViewGroup parent, View itemView, int position) {
        if (listener != null) {
            listener.onItemSelected(item);
        }
        dismiss();
    }

    private void bindItem(ViewHolderHelper helper, SettingItemEntity entity, int position) {
        // The selected state is set on the whole row container, which is also the click target.
        helper.setText(R.id.tv_title, entity.getName())
                .setSelected(R.id.ll_item, entity.isCheck())
                .addOnClickListener(R.id.ll_item);
        helper.setOnItemChildClickListener((viewGroup, view, i) -> onItemClick(entity, viewGroup, view, i));
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        TextView titleView = view.findViewById(R.id.tv_title);
        TextView descView = view.findViewById(R.id.tv_desc);
        RecyclerView recyclerView = view.findViewById(R.id.rv_list);

        titleView.setText(title);
        // A null or empty description hides the line, so the title sits directly above the list.
        if (TextUtils.isEmpty(description)) {
            descView.setVisibility(View.GONE);
        } else {
            descView.setText(description);
            descView.setVisibility(View.VISIBLE);
        }

        recyclerView.setItemAnimator(null);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        adapter = new SimpleMultiTypeAdapter<>();
        SimpleItemViewBinder<SettingItemEntity> binder = new SimpleItemViewBinder<>(R.layout.item_select_setting_item_list, this::bindItem);
        adapter.register(SettingItemEntity.class, binder);
        int color = CompatUtils.getColor(getContext(), com.renrobex.base.R.color.separate_gray_E2E2E2);
        float size = getContext().getResources().getDimension(com.renrobex.base.R.dimen.m_dp_1);
        recyclerView.addItemDecoration(new DividerPaintDecoration(color, size, LinearLayoutManager.VERTICAL, SelectSettingItemDialog::isNotLastItem));
        recyclerView.setAdapter(adapter);
        // The adapter is filled here from the copied list, so the items appear as soon as the view
        // exists.
        adapter.replaceData(items);
    }

    public void setSelectedStatus(int status) {
        // adapter is only created in onViewCreated, so that step must have run before getDataList
        // is read below.
        if (!isShowing()) {
            show();
        }
        selectedStatus = status;
        List<SettingItemEntity> list = adapter.getDataList();
        for (SettingItemEntity item : list) {
            // Every item with an equal status is checked, so duplicates all highlight, and no
            // match leaves all unchecked.
            item.setCheck(item.getStatus() == status);
        }
        // A full rebind is needed because bindItem reads isCheck only when a row is bound.
        adapter.notifyDataSetChanged();
    }

    // 最后一项不画分割线
    public static boolean isNotLastItem(int position, int count) {
        // For count 3, positions 0 and 1 draw a divider and position 2 does not.
        return position != count - 1;
    }

    public void setOnSelectSettingItemListener(OnSelectSettingItemListener listener) {
        this.listener = listener;
    }

    public interface OnSelectSettingItemListener {
        void onItemSelected(SettingItemEntity entity);
    }
}
