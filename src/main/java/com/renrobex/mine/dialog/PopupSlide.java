/*
 * A popup whose title is picked from its type and whose body is a four-column grid of items. The
 * constructor sets the content view, which runs onViewCreated to fill binding, and then writes the
 * title. setItems later attaches a fresh MyAdapter, a grid layout and a spacing decoration.
 */
package com.renrobex.mine.dialog;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.cy.tablayoutniubility.ScreenUtils;
import com.renrobex.mine.R;
import com.renrobex.mine.databinding.OopopupSlideBinding;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class PopupSlide<T> extends BasePopupWindow {
    public SelectClickEvent<T> listener;
    public OopopupSlideBinding binding;
    public List<T> items = new ArrayList<>();
    public int type = 1; // 日期 账号 品牌 员工

    public PopupSlide(Context context, int type) {
        super(context);
        this.type = type;
        setContentView(R.layout.oopopup_slide);
        // Types 1 to 4 choose the title text; any other value leaves the layout's own title
        // unchanged.
        if (type == 1)
            binding.tvTitle.setText("选择日期：");
        else if (type == 2)
            binding.tvTitle.setText("选择账号：");
        else if (type == 3)
            binding.tvTitle.setText("选择品牌：");
        else if (type == 4)
            binding.tvTitle.setText("选择员工：");
    }

    @Override
    public void onViewCreated(View contentView) {
        binding = OopopupSlideBinding.bind(contentView);
    }

    public void setItems(List<T> items) {
        this.items = items;
        MyAdapter adapter = new MyAdapter<>(items);

        // The span count of 4 must match the 4 passed to GridSpacingItemDecoration, or the column
        // offsets are computed for the wrong grid.
        binding.rvList.setLayoutManager(new GridLayoutManager(binding.rvList.getContext(), 4));
        binding.rvList.setAdapter(adapter);
        int spacing = ScreenUtils.dpAdapt(binding.rvList.getContext(), 6.0F);
        // When setItems is called again, the decoration is already present, so it is added only
        // once; a second one would double every gap.
        if (binding.rvList.getItemDecorationCount() == 0)
            binding.rvList.addItemDecoration(new GridSpacingItemDecoration(4, spacing, false));
    }

    public void onViewClick(View view) {

    }

    public SelectClickEvent<T> getListener() {
        return listener;
    }

    public List<T> getItems() {
        return items;
    }

    public int getType() {
        return type;
    }

    public void setListener(SelectClickEvent<T> listener) {
        this.listener = listener;
    }

    /**
     * Only updates the field; the title set in the constructor stays as it was.
     */
    public void setType(int type) {
        this.type = type;
    }

    public interface SelectClickEvent<T> {
        void onSelected(int index, T bean);
    }
}
