/*
 * A bottom dialog that lists express entries in a rounded list with dividers, from which one entry
 * is picked. onViewCreated builds the list, its row binder and its divider. showExpress opens the
 * dialog, checks the entry whose id matches and passes the data to the adapter. Tapping a row
 * reports its entry to the current listener and closes the dialog.
 */
package com.renrobex.mine.dialog;

import android.content.Context;
import android.graphics.Outline;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renrobex.base.AppHelper;
import com.renrobex.base.request.entity.config.ExpressEntity;
import com.renrobex.mine.R;
import com.pelvaren.custom.recyclerview.multitype.adapter.SimpleMultiTypeAdapter;
import com.pelvaren.custom.recyclerview.multitype.binder.SimpleItemViewBinder;
import com.pelvaren.custom.recyclerview.multitype.divider.DividerPaintDecoration;
import com.pelvaren.custom.utils.CompatUtils;
import com.pelvaren.popup.dialog.BaseBottomDialog;

import java.util.List;

public class SelectExpressDialog extends BaseBottomDialog {

    public OnSelectExpressListener listener;
    /**
     * Holds the last entry whose id matched in showExpress; it keeps its old value when nothing
     * matches.
     */
    public ExpressEntity selected;
    public SimpleMultiTypeAdapter<ExpressEntity> adapter;

    public SelectExpressDialog(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public View createContentView() {
        return View.inflate(getContext(), R.layout.dialog_select_express, null);
    }


    @Override
    public void onViewCreated(View rootView) {
        super.onViewCreated(rootView);
        RecyclerView rvList = rootView.findViewById(R.id.rv_list);
        // With no item animator, replaceData redraws the rows without change animations.
        rvList.setItemAnimator(null);
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        // Outline clipping needs API 21; on older versions the list keeps square corners.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            rvList.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    // Reads the view's size each time the outline is requested, so the m_dp_12
                    // corners follow any resize.
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), getContext().getResources().getDimension(R.dimen.m_dp_12));
                }
            });
            rvList.setClipToOutline(true);
        }

        adapter = new SimpleMultiTypeAdapter<>();
        SimpleItemViewBinder<ExpressEntity> simpleItemViewBinder = new SimpleItemViewBinder<>(R.layout.item_select_express_list
                , (viewHolderHelper, itemExpressEntity, position) -> {
            // Rows are numbered from 1; position 0 yields "1：" followed by the name.
            String title = String.format("%d：%s", position + 1, itemExpressEntity.getName());
            viewHolderHelper.setText(R.id.tv_title, title)
                    .setChecked(R.id.ll_item, itemExpressEntity.isCheck())
                    .addOnClickListener(R.id.ll_item);
            // A title of up to 7 characters, such as a 4-character one, passes 7; a longer title
            // passes 0.
            AppHelper.setTextWidthByChars(viewHolderHelper.getTextView(R.id.tv_title), title.length() <= 7 ? 7 : 0);
            viewHolderHelper.setImageResource(R.id.iv_icon, itemExpressEntity.getIconResId());
            // The ll_item click registered above is routed here with this row's entity captured.
            viewHolderHelper.setOnItemChildClickListener((group, view, p) -> onItemClick(itemExpressEntity, group, view, p));
        });
        adapter.register(ExpressEntity.class, simpleItemViewBinder);
        // The divider uses the F1F1F1 separator color and m_dp_1 thickness, and isNotLastItem is
        // its per-position test.
        rvList.addItemDecoration(
                new DividerPaintDecoration(
                        CompatUtils.getColor(getContext(), com.renrobex.base.R.color.separate_gray_F1F1F1),
                        getContext().getResources().getDimension(com.renrobex.base.R.dimen.m_dp_1),
                        1,
                        (herderPosition, posInHerderGroup) -> isNotLastItem(herderPosition, posInHerderGroup))
        );
        rvList.setAdapter(adapter);
    }

    private void onItemClick(ExpressEntity itemExpressEntity, ViewGroup group, View view, int p) {
        if (listener != null)
            listener.onSelected(itemExpressEntity);
        // The dialog closes on every pick, even when no listener is set.
        dismiss();
    }

    public static boolean isNotLastItem(int herderPosition, int posInHerderGroup) {
        // True for every pair except when herderPosition equals posInHerderGroup minus one; for
        // example, (4, 5) gives false and (2, 5) gives true.
        return herderPosition != posInHerderGroup - 1;
    }

    public void showExpress(int id, boolean showAuto, List<ExpressEntity> express, OnSelectExpressListener listener) {
        // A null list returns before the dialog is shown or the listener is replaced.
        if (express == null)
            return;
        if (!isShowing())
            show();
        this.listener = listener;
        // AUTO is inserted into the caller's own list, so that list must support add. Passing the
        // same list again with showAuto true inserts a second AUTO.
        if (showAuto)
            express.add(0, ExpressEntity.AUTO);
        // Checks exactly the entries whose getId equals id and clears all others; id 3 over ids 0,
        // 3, 5 checks only the second.
        for (ExpressEntity e : express) {
            e.setCheck(id == e.getId());
            if (id == e.getId())
                this.selected = e;
        }
        // adapter is created in onViewCreated, which must have run before this call.
        adapter.replaceData(express);
    }

    public interface OnSelectExpressListener {
        void onSelected(ExpressEntity entity);
    }
}
