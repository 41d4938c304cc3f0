package com.pelvaren.common.filter;

import androidx.annotation.NonNull;

import com.pelvaren.common.filter.business.FilterEntity;
import com.pelvaren.common.filter.data.BaseFilterItem;

import java.util.List;
import java.util.Map;

/**
 * Events of the filter views. Only the final selection must be handled; the other steps have
 * empty defaults.
 */
public interface OnFilterSelectListener {

    /**
     * The user confirmed a selection.
     *
     * @param queryParams merged query parameters of every chosen item
     * @param queryItems  the chosen items
     */
    void onFilterSelected(@NonNull Map<String, Object> queryParams, @NonNull List<FilterEntity.FilterItemData> queryItems);

    /**
     * The quick filter bar's "more" entry was tapped.
     */
    default void onMoreFilterClick() {
    }

    /**
     * The filter panel opened.
     */
    default void onFilterStarted() {
    }

    /**
     * An item was tapped.
     */
    default void onFilterItemChosen(BaseFilterItem item) {
    }

    /**
     * A tapped item carries an action (see NodeActionType), named here.
     */
    default void onFilterActionSelected(String actionName) {
    }

    /**
     * The selection was put back to the defaults.
     */
    default void onFilterReset() {
    }

    /**
     * The panel closed without a confirmed selection.
     */
    default void onFilterCleared() {
    }

    /**
     * Asked before a confirmed selection is passed on; false keeps the panel open.
     */
    default boolean isFilterAccepted(Map<String, Object> queryParams) {
        return true;
    }
}
