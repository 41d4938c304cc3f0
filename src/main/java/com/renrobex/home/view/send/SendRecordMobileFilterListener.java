/*
 * Passes a filter popup's selection to the phone-number record screen: the result map is stored
 * through onFilterChanged first, then refreshFragment converts it and sends it to the current tab
 * as changed.
 */
package com.renrobex.home.view.send;

import androidx.annotation.NonNull;

import com.pelvaren.common.filter.OnFilterSelectListener;
import com.pelvaren.common.filter.business.FilterEntity;

import java.util.List;
import java.util.Map;

class SendRecordMobileFilterListener implements OnFilterSelectListener {
    private final SendRecordMobileActivity activity;

    public SendRecordMobileFilterListener(SendRecordMobileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFilterSelected(@NonNull Map<String, Object> map, @NonNull List<FilterEntity.FilterItemData> list) {
        activity.onFilterChanged(map);
        activity.refreshFragment(true);
    }
}
