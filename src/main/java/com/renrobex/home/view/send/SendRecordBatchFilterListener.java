/*
 * Passes a filter popup's selection to the batch record screen: onFilterChanged receives only the
 * result map, and the list of selected items is ignored.
 */
package com.renrobex.home.view.send;

import androidx.annotation.NonNull;

import com.pelvaren.common.filter.OnFilterSelectListener;
import com.pelvaren.common.filter.business.FilterEntity;

import java.util.List;
import java.util.Map;

class SendRecordBatchFilterListener implements OnFilterSelectListener {
    private final SendRecordBatchActivity activity;

    public SendRecordBatchFilterListener(SendRecordBatchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFilterSelected(@NonNull Map<String, Object> map, @NonNull List<FilterEntity.FilterItemData> list) {
        activity.onFilterChanged(map);
    }
}
