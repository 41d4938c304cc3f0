/*
 * Shows customer groups as rows in a popup list and reports the tapped group to a listener. The
 * constructor copies the groups and sets the layout. onViewCreated wires a RecyclerView with one
 * row binder and dividers. bindItem hooks each row's title click to onGroupClicked, which notifies
 * the listener and closes the popup.
 */
package com.renrobex.home.popup;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renrobex.base.R;
import com.renrobex.base.request.entity.customer.CustomerGroupEntity;
import com.pelvaren.custom.recyclerview.multitype.adapter.SimpleMultiTypeAdapter;
import com.pelvaren.custom.recyclerview.multitype.binder.SimpleItemViewBinder;
import com.pelvaren.custom.recyclerview.multitype.divider.DividerPaintDecoration;
import com.pelvaren.custom.recyclerview.multitype.holder.ViewHolderHelper;
import com.pelvaren.custom.utils.CompatUtils;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/**
 * Popup listing customer groups; a tapped row is passed to the listener before dismiss() runs.
 */
public class SelectGroupPopupWindow extends BasePopupWindow {
    /**
     * The popup's own list of the caller's groups, so later changes to the caller's list do not
     * reach it.
     */
    public final List<CustomerGroupEntity> groups = new ArrayList<>();
    /**
     * Created in onViewCreated, so it is null until the content view is built.
     */
    public SimpleMultiTypeAdapter<CustomerGroupEntity> adapter;

    public OnSelectGroupListener listener;

    public SelectGroupPopupWindow(Context context, List<CustomerGroupEntity> groups) {
        super(context);
        // A null list leaves the popup with no rows.
        if (groups != null) {
            this.groups.addAll(groups);
        }
        // The groups are copied first so the list is already filled when onViewCreated reads it.
        setContentView(createPopupById(R.layout.popup_select_func_list));
    }

    private void onGroupClicked(CustomerGroupEntity item, ViewGroup parent, View view, int position) {
        if (this.listener != null) {
            this.listener.onGroupSelected(item);
        }
        dismiss();
    }

    /**
     * Divider predicate that is true for every row except the final one. For example, with 4
     * items, positions 0 to 2 get a divider and position 3 does not.
     */
    public static boolean isNotLastItem(int position, int itemCount) {
        return position != itemCount - 1;
    }

    @Override
    public void onViewCreated(@NonNull View contentView) {
        super.onViewCreated(contentView);
        RecyclerView rvList = contentView.findViewById(R.id.rv_list);
        rvList.setItemAnimator(null);
        rvList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        this.adapter = new SimpleMultiTypeAdapter<>();
        this.adapter.register(CustomerGroupEntity.class, new SimpleItemViewBinder<>(R.layout.item_popup_select_func_list, this::bindItem));
        rvList.setAdapter(this.adapter);

        int color = CompatUtils.getColor(getContext(), R.color.separate_gray_E2E2E2);
        float dimension = getContext().getResources().getDimension(R.dimen.m_dp_1);
        rvList.addItemDecoration(new DividerPaintDecoration(color, dimension, 1, SelectGroupPopupWindow::isNotLastItem));

        adapter.replaceData(groups);
        ViewGroup.LayoutParams lp = rvList.getLayoutParams();
        // Above five groups, the list gets the fixed m_dp_220 height and scrolls, so 6 groups
        // scroll. Five or fewer rows wrap their content.
        if (groups.size() > 5) {
            lp.height = (int) getContext().getResources().getDimension(com.renrobex.home.R.dimen.m_dp_220);
        } else {
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
    }

    private void bindItem(ViewHolderHelper holderHelper, CustomerGroupEntity item, int position) {

        holderHelper
                .setText(com.renrobex.home.R.id.tv_title, item.getName())
                .addOnClickListener(com.renrobex.home.R.id.tv_title);

        // The listener closes over this row's item, so a click reports the bound group rather than
        // looking it up by position.
        holderHelper.setOnItemChildClickListener((parent, view, position1) -> {
            onGroupClicked(item, parent, view, position1);
        });
    }

    public void setOnSelectGroupListener(OnSelectGroupListener listener) {
        this.listener = listener;
    }

    public interface OnSelectGroupListener {
        void onGroupSelected(CustomerGroupEntity group);
    }
}
