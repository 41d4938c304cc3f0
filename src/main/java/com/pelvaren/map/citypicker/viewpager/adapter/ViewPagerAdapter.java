/*
 * Turns each list of addresses into one page, which is a vertical RecyclerView with its own
 * AddressListAdapter. A click inside a page reaches selectListener as a page index plus a row
 * index. selectInnerItem rewrites the checked flags in that page's data. It then rebinds only the
 * affected rows, and only if the page view is currently laid out. scrollToFirstChecked and
 * scrollInnerList find the page view through the outer layout manager and scroll it inside a
 * posted task.
 */
package com.pelvaren.map.citypicker.viewpager.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvaren.custom.adapter.AppAdapter;
import com.pelvaren.custom.adapter.BaseAdapter;
import com.pelvaren.custom.thread.UiUtils;
import com.pelvaren.map.bean.AddressBaseBean;

import java.util.List;

public class ViewPagerAdapter extends AppAdapter<List<AddressBaseBean>> {
    @Nullable
    public OnListSelectListener selectListener;
    public ViewPagerAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public ViewPagerAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder();
    }

    public final class ViewHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder
            implements BaseAdapter.OnItemClickListener {
        private final AddressListAdapter listAdapter;
        public ViewHolder() {
            // The page view is a bare RecyclerView built in code. notifyInnerItemChanged and
            // scrollInnerList depend on this when they cast page views.
            super(new RecyclerView(ViewPagerAdapter.this.getContext()));
            RecyclerView rv = (RecyclerView) getItemView();
            rv.setNestedScrollingEnabled(true);
            rv.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                    RecyclerView.LayoutParams.MATCH_PARENT));
            // Each page holder keeps one inner adapter across binds, so onBindView only swaps the
            // list it shows.
            listAdapter = new AddressListAdapter(ViewPagerAdapter.this.getContext());
            listAdapter.setOnItemClickListener(this);
            rv.setLayoutManager(new LinearLayoutManager(ViewPagerAdapter.this.getContext(), RecyclerView.VERTICAL, false));
            rv.setAdapter(listAdapter);
        }

        @Override
        public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
            if (selectListener == null) return; // 不处理
            // The page index comes from getViewHolderPosition. The row index is the one the inner
            // adapter reported.
            selectListener.onListSelected(getViewHolderPosition(), position);
        }

        @Override
        public void onBindView(int i) {
            listAdapter.setData(getItem(i));
        }
    }

    public void setSelectListener(@Nullable OnListSelectListener listener) {
        selectListener = listener;
    }
    public interface OnListSelectListener{
        void onListSelected(int tabPosition, int listPosition);
    }

    public void selectInnerItem(int tabP, int listP) {
        if (tabP < 0 || getItemCount() <= tabP) { // 无效
            return;
        }
        int selectedP = -1; // 已被选择的position
        List<AddressBaseBean> subList = getItem(tabP);

        // Every row except listP is unchecked, and selectedP keeps the last row that was checked
        // before. For example, with 4 rows, row 1 checked and listP 3, only row 3 ends up checked
        // and rows 3 and 1 are rebound. If listP is outside the list, every row ends unchecked.
        for (int i = 0; i < subList.size(); i++) {
            AddressBaseBean addressBaseBean = subList.get(i);
            if (addressBaseBean.isChecked()) {
                selectedP = i;
            }
            addressBaseBean.setChecked(i == listP); // 勾选与未勾选
        }

        notifyInnerItemChanged(tabP, listP, selectedP);
    }

    public void scrollToFirstChecked(int tabP) {
        if (tabP < 0 || getItemCount() <= tabP) { // 无效
            return;
        }

        int selectedP = -1; // 已被选择的position
        List<AddressBaseBean> subList = getItem(tabP);

        // Stops at the first checked row. If none is checked, selectedP stays -1 and nothing
        // scrolls.
        for (int i = 0; i < subList.size(); i++) {
            AddressBaseBean addressBaseBean = subList.get(i);
            if (addressBaseBean.isChecked()) {
                selectedP = i;
                break;
            }
        }

        if (selectedP >= 0) {
            scrollInnerList(tabP, selectedP);
        }
    }
    
    public final void scrollInnerList(int tabP, int listP) {
        final RecyclerView rv = getRecyclerView();
        if (rv == null || rv.getLayoutManager() == null) return;

        // The page view is looked up inside the posted task, after layout has had a chance to run.
        // If that page is not laid out, the task returns without scrolling.
        UiUtils.post(rv, () -> {
            View vvp2 = rv.getLayoutManager().findViewByPosition(tabP);
            if (!(vvp2 instanceof RecyclerView) ) return;

            RecyclerView vp2 = (RecyclerView) vvp2;
            if (vp2.getLayoutManager() == null) return;
            vp2.getLayoutManager().smoothScrollToPosition(vp2, null, listP);
        });
    }

    public final void notifyInnerItemChanged(int tabP, int listP, int oldListP) {
        final RecyclerView rv = getRecyclerView();
        if (rv == null || rv.getLayoutManager() == null) return;

        // A page the outer layout manager does not hold gets no rebind. Its data is already
        // updated, and the next bind passes that list to setData.
        View vvp2 = rv.getLayoutManager().findViewByPosition(tabP);
        if (!(vvp2 instanceof RecyclerView) ) return;

        RecyclerView vp2 = (RecyclerView) vvp2;
        RecyclerView.Adapter<?> adapter = vp2.getAdapter();
        if (adapter == null) return;
        adapter.notifyItemChanged(listP);
        // An oldListP of -1 means no row was checked before, so only listP is rebound.
        if (oldListP >= 0) {
            adapter.notifyItemChanged(oldListP);
        }
    }
}
