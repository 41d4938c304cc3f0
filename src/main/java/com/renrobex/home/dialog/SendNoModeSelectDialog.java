/*
 * Centered dialog listing send number modes from a list given at construction, with the row equal
 * to the current mode highlighted. The adapter is built in onViewCreated but filled only by
 * showWithMode, which opens the dialog, stores the listener and current mode, then loads the list.
 * Tapping a row reports its mode and dismisses.
 */
package com.renrobex.home.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renrobex.base.constant.Enums;
import com.renrobex.home.R;
import com.pelvaren.custom.recyclerview.multitype.adapter.SimpleMultiTypeAdapter;
import com.pelvaren.custom.recyclerview.multitype.binder.SimpleItemViewBinder;
import com.pelvaren.custom.recyclerview.multitype.divider.DividerPaintDecoration;
import com.pelvaren.custom.recyclerview.multitype.holder.ViewHolderHelper;
import com.pelvaren.custom.utils.CompatUtils;
import com.pelvaren.popup.dialog.BaseCenterDialog;

import java.util.ArrayList;
import java.util.List;

// 发送编号方式选择对话框
public class SendNoModeSelectDialog extends BaseCenterDialog {
    /**
     * Copied from the constructor argument; null gives an empty list and so a dialog with no rows.
     */
    public final List<Enums.SendNoMode> modes = new ArrayList<>();
    public SimpleMultiTypeAdapter<Enums.SendNoMode> adapter;

    /**
     * Compared by identity in bindMode; null highlights no row.
     */
    public Enums.SendNoMode selectedMode;
    public OnSelectListener listener;

    public SendNoModeSelectDialog(@NonNull Context context, List<Enums.SendNoMode> modes) {
        super(context);
        if (modes != null) {
            this.modes.addAll(modes);
        }
    }

    @NonNull
    @Override
    public View createContentView() {
        return View.inflate(getContext(), R.layout.dialog_send_no_mode_select, null);
    }

    private void onModeClick(Enums.SendNoMode item, ViewGroup parent, View itemView, int position) {
        if (listener != null) {
            listener.onModeSelected(item);
        }
        dismiss();
    }

    private void bindMode(ViewHolderHelper helper, Enums.SendNoMode mode, int position) {
        helper.setText(R.id.tv_title, mode.getDisplayMame())
                .setSelected(R.id.tv_title, mode == selectedMode)
                .addOnClickListener(R.id.tv_title);
        // The lambda captures this row's mode, so the listener gets the value bound at that row
        // rather than one looked up by index.
        helper.setOnItemChildClickListener((viewGroup, view, i) -> onModeClick(mode, viewGroup, view, i));
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        RecyclerView recyclerView = view.findViewById(R.id.rv_list);
        recyclerView.setItemAnimator(null);
        // The single-argument LinearLayoutManager constructor lays rows out vertically, matching
        // the explicit setup in the other list dialogs.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new SimpleMultiTypeAdapter<>();
        SimpleItemViewBinder<Enums.SendNoMode> binder = new SimpleItemViewBinder<>(R.layout.item_dialog_send_no_mode_select_list, this::bindMode);
        adapter.register(Enums.SendNoMode.class, binder);
        int color = CompatUtils.getColor(getContext(), R.color.separate_gray_F1F1F1);
        float size = getContext().getResources().getDimension(R.dimen.m_dp_1);
        recyclerView.addItemDecoration(new DividerPaintDecoration(color, size, LinearLayoutManager.VERTICAL, SendNoModeSelectDialog::isNotLastItem));
        recyclerView.setAdapter(adapter);
    }

    public void showWithMode(Enums.SendNoMode mode, OnSelectListener listener) {
        if (!isShowing()) {
            show();
        }

        this.listener = listener;
        // selectedMode is set before replaceData because rows read it while being bound.
        this.selectedMode = mode;

        // Each call reloads the same stored list, so a repeated showing only moves the highlight.
        adapter.replaceData(modes);
    }

    // 最后一项不画分割线
    public static boolean isNotLastItem(int position, int count) {
        // For count 4, position 3 returns false and positions 0 to 2 return true.
        return position != count - 1;
    }

    public interface OnSelectListener {
        void onModeSelected(Enums.SendNoMode mode);
    }
}
