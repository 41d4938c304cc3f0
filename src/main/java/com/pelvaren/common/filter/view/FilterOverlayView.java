/*
 * Shows a horizontal bar of equal-width tabs, one per FilterEntity and a last "筛选" tab that only
 * calls onMoreFilterClick. The view keeps its own list of the caller's entities and rebuilds all
 * tabs through refreshState whenever the list or a choice changes. A tab tap opens a PopupMenu
 * with every item of every group of that entity. Picking one selects it in its group, redraws the
 * tabs, then reports onFilterItemChosen and onFilterSelected with that one entity's result.
 */
package com.pelvaren.common.filter.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvaren.common.filter.OnFilterSelectListener;
import com.pelvaren.common.filter.business.FilterEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Quick filter bar: one tab per filter, showing its title or chosen item; a tap lists the
 * filter's items to choose from. The last tab, "筛选", asks the listener for the full panel.
 */
public class FilterOverlayView extends LinearLayout {

    private static final int COLOR_TEXT = 0xFF333333;

    /**
     * The list is copied, but the entities are the caller's objects, so choices made here and in
     * the full panel act on the same items.
     */
    private final List<FilterEntity> filterData = new ArrayList<>();
    private OnFilterSelectListener listener;

    public FilterOverlayView(@NonNull Context context) {
        this(context, null);
    }

    public FilterOverlayView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    public void setOnFilterSelectListener(OnFilterSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Shows one tab per filter, keeping their current choices.
     */
    public void setFilterData(List<FilterEntity> data) {
        updateFilterData(data, true);
    }

    /**
     * Replaces the filters shown.
     *
     * @param keepSelection false puts every filter back to its defaults first
     */
    public void updateFilterData(List<FilterEntity> data, boolean keepSelection) {
        filterData.clear();
        // Null data leaves only the "筛选" tab.
        if (data != null) {
            filterData.addAll(data);
        }
        // Resetting before refreshState makes the tabs show the defaults at once.
        if (!keepSelection) {
            for (FilterEntity entity : filterData) {
                entity.reset();
            }
        }
        refreshState();
    }

    /**
     * Rebuilds the tabs from the filters' current choices, e.g. after the full panel changed them.
     */
    public void refreshState() {
        // Tab texts are read from the entities' current choices at this point, so a change
        // elsewhere shows only after this runs again.
        removeAllViews();
        for (FilterEntity entity : filterData) {
            TextView tab = createTab(tabText(entity));
            tab.setOnClickListener(v -> showItems(tab, entity));
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        TextView more = createTab("筛选");
        more.setOnClickListener(v -> {
            if (listener != null) {
                listener.onMoreFilterClick();
            }
        });
        addView(more, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
    }

    private void showItems(TextView anchor, FilterEntity entity) {
        List<FilterEntity.FilterGroupData> groups = new ArrayList<>();
        List<FilterEntity.FilterItemData> items = new ArrayList<>();
        // groups and items are parallel lists: index i holds an item and the group it belongs to,
        // so one menu id finds both.
        for (FilterEntity.FilterGroupData group : entity.getGroupList()) {
            for (FilterEntity.FilterItemData item : group.getItemList()) {
                groups.add(group);
                items.add(item);
            }
        }
        PopupMenu menu = new PopupMenu(getContext(), anchor);
        for (int i = 0; i < items.size(); i++) {
            // The item's index is both its menu id and its order, so the menu keeps group order
            // and the click handler can index back into the lists.
            menu.getMenu().add(Menu.NONE, i, i, items.get(i).getTitle())
                    .setCheckable(true)
                    .setChecked(items.get(i).isSelected());
        }
        menu.setOnMenuItemClickListener(menuItem -> {
            int index = menuItem.getItemId();
            // select clears the other items of that group only; other groups of the entity keep
            // their choices.
            groups.get(index).select(items.get(index));
            // Tabs are rebuilt before the listener is told, so a tab without a title already shows
            // the new choice.
            refreshState();
            if (listener != null) {
                listener.onFilterItemChosen(items.get(index));
                // The result holds only this entity's choices, not those of the bar's other
                // filters.
                listener.onFilterSelected(entity.getFilterResult(), entity.getSelectedItems());
            }
            return true;
        });
        menu.show();
    }

    /**
     * The filter's title, else its first chosen item's title.
     */
    private static String tabText(FilterEntity entity) {
        if (entity.getTitle() != null) {
            return entity.getTitle();
        }
        // With several groups only the first group's chosen item is shown; with nothing chosen the
        // tab stays blank.
        List<FilterEntity.FilterItemData> selected = entity.getSelectedItems();
        return selected.isEmpty() ? "" : selected.get(0).getTitle();
    }

    private TextView createTab(String text) {
        TextView tab = new TextView(getContext());
        tab.setText(text);
        tab.setGravity(Gravity.CENTER);
        tab.setSingleLine(true);
        tab.setTextColor(COLOR_TEXT);
        tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        return tab;
    }
}
