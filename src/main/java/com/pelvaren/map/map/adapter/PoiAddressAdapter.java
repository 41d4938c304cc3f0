/*
 * Binds each address found around a point to a two-line row. The name line prefers the township
 * and falls back to the district; the line below joins province, city and district.
 */
package com.pelvaren.map.map.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pelvaren.custom.adapter.AppAdapter;
import com.pelvaren.custom.adapter.BaseAdapter;
import com.pelvaren.library.R;
import com.pelvaren.map.bean.AddressBean;

/**
 * Addresses found around a point: the street (or district) of each, with its region below.
 */
public class PoiAddressAdapter extends AppAdapter<AddressBean> {

    public PoiAddressAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public BaseAdapter<?>.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder();
    }

    public final class ViewHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {
        private final TextView name;
        private final TextView address;

        private ViewHolder() {
            super(R.layout.map_result_list_item);
            name = findViewById(R.id.tv_result_name);
            address = findViewById(R.id.tv_result_address);
        }

        @Override
        public void onBindView(int position) {
            AddressBean item = getItem(position);
            // TextUtils.isEmpty covers both null and "", e.g. township "" with district "Xihu"
            // shows "Xihu".
            name.setText(TextUtils.isEmpty(item.getTownship()) ? item.getDistrict() : item.getTownship());
            // No separator, e.g. "Zhejiang", "Hangzhou", "Xihu" give "ZhejiangHangzhouXihu"; a
            // null part prints as "null".
            address.setText(String.format("%s%s%s", item.getProvince(), item.getCity(), item.getDistrict()));
        }
    }
}
