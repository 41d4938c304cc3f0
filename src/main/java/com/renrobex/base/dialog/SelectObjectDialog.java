/*
 * Shows a centered dialog listing SelectableObject items under a title, marks the item whose
 * getValue equals selectedValue, reports the tapped item to an OnClickListener and then dismisses.
 * onViewCreated builds the list, adapter and dividers. showWithSelection shows the dialog if
 * needed, stores the selection and listener, loads the data and sizes the list from the item
 * count. The dialog listener added in the constructor posts listener.onCancel on the UI thread
 * whenever it fires, provided a listener is set.
 */
package com.renrobex.base.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renrobex.base.R;
import com.pelvaren.custom.recyclerview.multitype.adapter.SimpleMultiTypeAdapter;
import com.pelvaren.custom.recyclerview.multitype.binder.SimpleItemViewBinder;
import com.pelvaren.custom.recyclerview.multitype.divider.DividerPaintDecoration;
import com.pelvaren.custom.recyclerview.multitype.holder.ViewHolderHelper;
import com.pelvaren.custom.utils.CompatUtils;
import com.pelvaren.popup.dialog.BaseCenterDialog;
import com.pelvaren.popup.dialog.ListenableDialog;

import java.util.List;

public class SelectObjectDialog<T extends SelectObjectDialog.SelectableObject> extends BaseCenterDialog {
    public final String title;

    /**
     * Compared with each item's getValue during binding; the matching row's title is set selected.
     */
    public int selectedValue;
    public RecyclerView recyclerView;
    public SimpleMultiTypeAdapter<T> adapter;
    public OnClickListener<T> listener;

    public SelectObjectDialog(Context context, String title, boolean cancelable) {
        super(context);
        this.setCancelable(cancelable);
        this.setCanceledOnTouchOutside(cancelable);
        this.title = title;
        addDialogListener(this::onDialogShown);
    }

    private void onDialogShown(ListenableDialog dialog) {
        if (listener != null) {
            CompatUtils.runOnUiThread(this::notifyCancel);
        }
    }

    private void notifyCancel() {
        listener.onCancel();
    }

    @Override
    @NonNull
    public View createContentView() {
        return View.inflate(getContext(), R.layout.dialog_select_obejct, null);
    }

    @Override
    public void onViewCreated(View inflate) {
        super.onViewCreated(inflate);
        ((TextView) inflate.findViewById(R.id.tv_title)).setText(title);

        recyclerView = inflate.findViewById(R.id.rv_list);
        recyclerView.setItemAnimator(null);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new SimpleMultiTypeAdapter<>();
        SimpleItemViewBinder<T> itemViewBinder = new SimpleItemViewBinder<>(R.layout.item_dialog_select_object_list, this::bindItem);
        // The double cast is needed because T's runtime class is unknown, so the binder is
        // registered under the SelectableObject interface class.
        adapter.register((Class<? extends T>) (Class<?>) SelectableObject.class, itemViewBinder);

        int dividerColor = CompatUtils.getColor(getContext(), R.color.separate_gray_F1F1F1);
        float dividerHeight = getContext().getResources().getDimension(R.dimen.m_dp_1);
        // No divider is drawn under the final row.
        DividerPaintDecoration divider = new DividerPaintDecoration(dividerColor, dividerHeight, DividerItemDecoration.VERTICAL, SelectObjectDialog::isNotLastItem);
        recyclerView.addItemDecoration(divider);
        recyclerView.setAdapter(adapter);
    }

    private void bindItem(@NonNull ViewHolderHelper helper, @NonNull T item, int position) {
        helper.setText(R.id.tv_title, item.getTitle())
                .setSelected(R.id.tv_title, item.getValue() == selectedValue)
                .addOnClickListener(R.id.tv_title);
        // Every title tap goes to onItemClicked with the item captured at this bind.
        helper.setOnItemChildClickListener((group, child, viewType) -> onItemClicked(item, group, child, viewType));
    }

    private void onItemClicked(@NonNull T item, @NonNull ViewGroup group, @NonNull View child, int viewType) {
        if (listener != null) {
            listener.onSelect(item);
        }
        // The dialog closes after any item tap, with or without a listener.
        dismiss();
    }

    public static boolean isNotLastItem(int position, int itemCount) {
        return position != itemCount - 1;
    }

    public void showWithSelection(int selectedValue, List<T> dataList, OnClickListener<T> onClickListener) {
        // adapter and recyclerView are only assigned in onViewCreated, and the code below depends
        // on them; show() is called first when the dialog is not already showing.
        if (!isShowing()) {
            show();
        }
        // selectedValue is stored before replaceData so that the rows bound from the new data
        // already compare against it.
        this.selectedValue = selectedValue;
        this.listener = onClickListener;
        adapter.replaceData(dataList);

        ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
        // More than 6 items gives m_dp_350 and 3 or fewer (including an empty list) gives
        // m_dp_220; for example, 5 items leaves the height as WRAP_CONTENT.
        if (adapter.getItemCount() > 6) {
            layoutParams.height = (int) getContext().getResources().getDimension(R.dimen.m_dp_350);
        } else if (adapter.getItemCount() <= 3) {
            layoutParams.height = (int) getContext().getResources().getDimension(R.dimen.m_dp_220);
        } else {
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }

        // The modified params are set back on the view so the new height is applied.
        recyclerView.setLayoutParams(layoutParams);
    }

    public interface OnClickListener<T> {
        void onSelect(@NonNull T item);

        void onCancel();
    }

    // 通用弹窗选项
    public interface SelectableObject {
        String getTitle();

        boolean isCheck();

        void setCheck(boolean select);

        /**
         * Compared against selectedValue to decide which row is shown as selected.
         */
        int getValue();
    }
}
