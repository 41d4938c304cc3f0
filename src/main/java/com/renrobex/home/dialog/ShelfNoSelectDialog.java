/*
 * Shows a list of shelf or layer numbers from the shelf_no string array, highlights the current
 * value and reports a pick through OnSelectListener. Callers use showWithSelection, which shows
 * the dialog, stores the listener and current value, and loads the list into the adapter created
 * in onViewCreated. Picking the 无 row reports an empty string. The footer switches to an
 * InputDialog, whose confirmed text is reported with a trailing hyphen.
 */
package com.renrobex.home.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renrobex.base.dialog.InputDialog;
import com.renrobex.home.R;
import com.pelvaren.custom.common.utils.ScreenUtils;
import com.pelvaren.custom.recyclerview.multitype.adapter.SimpleMultiTypeAdapter;
import com.pelvaren.custom.recyclerview.multitype.binder.SimpleItemViewBinder;
import com.pelvaren.custom.recyclerview.multitype.divider.DividerPaintDecoration;
import com.pelvaren.custom.recyclerview.multitype.listener.OnNoDoubleClickListener;
import com.pelvaren.custom.utils.CompatUtils;
import com.pelvaren.popup.dialog.BaseCenterDialog;

import java.util.Arrays;
import java.util.List;

public class ShelfNoSelectDialog extends BaseCenterDialog {
    public OnSelectListener listener;
    public List<String> shelfNos;
    public SimpleMultiTypeAdapter<String> adapter;
    public String currentValue;

    public ShelfNoSelectDialog(Context context) {
        super(context);
        // Arrays.asList wraps the resource array as a fixed-size list, and the same list is
        // reloaded on every showWithSelection call.
        shelfNos = Arrays.asList(getContext().getResources().getStringArray(R.array.shelf_no));
    }

    @NonNull
    @Override
    public View createContentView() {
        return View.inflate(getContext(), R.layout.dialog_shelf_no_select, null);
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);

        adjustWindowHeight();

        LinearLayout bottomView = view.findViewById(R.id.ll_bottom);
        // The list dialog is hidden, not dismissed, while the input dialog is up, and it is
        // dismissed once input finishes, whether confirmed or not. Typed text A is reported as A-.
        bottomView.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                ShelfNoSelectDialog.this.hide();
                new InputDialog(getContext(), InputDialog.InputStyle.SHELF_NO, 2,
                        "请输入货架号", "取消", "确认")
                        .setConfirmListener(new InputDialog.OnInputConfirmListener() {
                            @Override
                            public void onFinished(boolean isConfirm, String content) {
                                ShelfNoSelectDialog.this.dismiss();
                                if (isConfirm && listener != null) {
                                    listener.onSelect(content + "-");
                                }
                            }
                        });
            }
        });

        RecyclerView recyclerView = view.findViewById(R.id.rv_list);
        // With no item animator, rebinding after replaceData does not animate.
        recyclerView.setItemAnimator(null);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        adapter = new SimpleMultiTypeAdapter<>();
        adapter.register(String.class,
                new SimpleItemViewBinder<String>(
                        R.layout.item_dialog_shelf_no_select_list, (helper, item, position) -> {

                    // A row is selected when its text equals currentValue, which is why an empty
                    // current value is mapped to 无 before loading.
                    helper.setText(R.id.tv_title, item)
                            .setSelected(R.id.ll_item, item.equals(currentValue))
                            .addOnClickListener(R.id.ll_item);

                    // The dialog is dismissed after any row click, even when no listener is set.
                    helper.setOnItemChildClickListener((recyclerView1, view1, position1) -> {
                        if (listener != null) {
                            if ("无".equals(item)) {
                                listener.onSelect("");
                            } else {
                                listener.onSelect(item);
                            }
                        }
                        dismiss();
                    });
                }));

        int color = CompatUtils.getColor(getContext(), R.color.separate_gray_F1F1F1);
        float dividerHeight = getContext().getResources().getDimension(R.dimen.m_dp_1);
        recyclerView.addItemDecoration(new DividerPaintDecoration(color, dividerHeight,
                LinearLayoutManager.VERTICAL, (groupPosition, childPosition) -> {
            return groupPosition != childPosition - 1;
        }));

        recyclerView.setAdapter(adapter);
    }

    /**
     * Sets the window height to four fifths of the screen using integer division: for example,
     * 2340 px gives 2340 / 5 = 468, times 4 = 1872. It does nothing when there is no window.
     */
    public final void adjustWindowHeight() {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams params = window.getAttributes();
        params.height = ScreenUtils.getScreenHeight(getContext()) / 5 * 4;
        window.setAttributes(params);
    }

    /**
     * Must run after the adapter exists, which is why show() comes first when the dialog is not
     * yet showing. Each call replaces the listener and current value and rebinds the full list.
     */
    public void showWithSelection(String currentValue, OnSelectListener listener) {
        if (!isShowing()) {
            show();
        }
        this.listener = listener;
        this.currentValue = TextUtils.isEmpty(currentValue) ? "无" : currentValue;
        adapter.replaceData(shelfNos);
    }

    public interface OnSelectListener {
        void onSelect(String value);
    }
}
