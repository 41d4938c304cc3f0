/*
 * Centered dialog that lets the user pick one shelf number from a three-column grid of history
 * entries and returns it through OnSelectListener. onViewCreated wires cancel and confirm and
 * builds the adapter. showWithData then shows the dialog, stores the current selection and
 * listener, and hands the list to the adapter. selectedShelfNo is the shared state: bindItem reads
 * it to highlight the matching cell, onItemClick rewrites it and rebinds every item, and confirm
 * reads it to decide whether to notify.
 */
package com.renrobex.home.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renrobex.base.ToasterHelper;
import com.renrobex.base.request.entity.sendno.HistoryShelfNoEntity;
import com.renrobex.home.R;
import com.pelvaren.custom.common.utils.ScreenUtils;
import com.pelvaren.custom.recyclerview.multitype.adapter.SimpleMultiTypeAdapter;
import com.pelvaren.custom.recyclerview.multitype.binder.SimpleItemViewBinder;
import com.pelvaren.custom.recyclerview.multitype.divider.GridItemDecoration;
import com.pelvaren.custom.recyclerview.multitype.holder.ViewHolderHelper;
import com.pelvaren.custom.recyclerview.multitype.listener.OnNoDoubleClickListener;
import com.pelvaren.popup.dialog.BaseCenterDialog;

import java.util.List;

/**
 * 选择历史货架号
 */
public class HistoryShelfNoDialog extends BaseCenterDialog {
    /**
     * An empty string means nothing is chosen; tapping the entry "无" sets it to empty.
     */
    public String selectedShelfNo;
    public List<HistoryShelfNoEntity> shelfNos;
    public HistoryShelfNoDialog.OnSelectListener selectListener;
    public SimpleMultiTypeAdapter<HistoryShelfNoEntity> adapter;

    public HistoryShelfNoDialog(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public View createContentView() {
        return View.inflate(getContext(), R.layout.dialog_history_shelf_no, null);
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);

        ((TextView) view.findViewById(R.id.tv_cancel)).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                HistoryShelfNoDialog.this.dismiss();
            }
        });
        ((TextView) view.findViewById(R.id.tv_confirm)).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // An empty or null selection, including the one produced by tapping "无", blocks
                // confirm with a toast and keeps the dialog open.
                if (TextUtils.isEmpty(getSelectedShelfNo(HistoryShelfNoDialog.this))) {
                    ToasterHelper.showInfoToast("请选择一个货架号");
                    return;
                }
                // The listener receives the non-empty shelf number and the dialog closes
                // afterwards. With no listener set, confirm just closes the dialog.
                if (getSelectListener(HistoryShelfNoDialog.this) != null) {
                    getSelectListener(HistoryShelfNoDialog.this).onSelect(getSelectedShelfNo(HistoryShelfNoDialog.this));
                }
                HistoryShelfNoDialog.this.dismiss();
            }
        });

        RecyclerView rvList = view.findViewById(R.id.rv_list);
        // Item animations are off, so the full rebind done on each tap redraws the highlight
        // without change animations.
        rvList.setItemAnimator(null);
        rvList.setLayoutManager(new GridLayoutManager(getContext(), 3));
        this.adapter = new SimpleMultiTypeAdapter<>();
        this.adapter.register(HistoryShelfNoEntity.class, new SimpleItemViewBinder<HistoryShelfNoEntity>(R.layout.item_dialog_history_shelf_no_list, this::bindItem));
        // One dimension resource sets the grid spacing, cut to whole pixels by the int cast.
        int offset = (int) getContext().getResources().getDimension(R.dimen.m_dp_14);
        rvList.addItemDecoration(new GridItemDecoration(offset));
        rvList.setAdapter(this.adapter);
    }

    public void showWithData(String selectedShelfNo, List<HistoryShelfNoEntity> shelfNos, HistoryShelfNoDialog.OnSelectListener selectListener) {
        // The adapter is created in onViewCreated, so that method must have run before replaceData
        // below.
        if (!isShowing()) {
            show();
        }
        this.selectListener = selectListener;
        this.selectedShelfNo = selectedShelfNo;
        this.shelfNos = shelfNos;
        this.adapter.replaceData(this.shelfNos);
    }

    private void bindItem(ViewHolderHelper helper, HistoryShelfNoEntity entity, int position) {
        helper.setText(R.id.tv_title, entity.getShelfNo())
                .setSelected(R.id.ll_item, entity.getShelfNo().equals(selectedShelfNo))
                .addOnClickListener(R.id.ll_item);
        helper.setOnItemChildClickListener((parent, itemView, position1) -> onItemClick(entity, parent, itemView, position1));
    }

    private void onItemClick(HistoryShelfNoEntity entity, ViewGroup parent, View itemView, int position) {
        if (entity.getShelfNo().equals("无")) {
            selectedShelfNo = "";
        } else {
            selectedShelfNo = entity.getShelfNo();
        }
        // Every item is rebound so the old highlight clears and the new one appears.
        this.adapter.notifyDataSetChanged();
    }

    public final void updateWindowHeight() {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams params = window.getAttributes();
        int screenHeight = ScreenUtils.getScreenHeight(getContext());
        // The integer division runs before the multiplication. A 2340-pixel screen gives 2340 / 5
        // = 468, and 468 × 4 = 1872 pixels.
        int dialogHeight = screenHeight / 5 * 4;
        params.height = dialogHeight;
        window.setAttributes(params);
    }

    /**
     * These static accessors let the anonymous confirm listener read the dialog's fields.
     */
    public static String getSelectedShelfNo(HistoryShelfNoDialog dialog) {
        return dialog.selectedShelfNo;
    }

    public static HistoryShelfNoDialog.OnSelectListener getSelectListener(HistoryShelfNoDialog dialog) {
        return dialog.selectListener;
    }

    public interface OnSelectListener {
        void onSelect(String shelfNo);
    }
}
