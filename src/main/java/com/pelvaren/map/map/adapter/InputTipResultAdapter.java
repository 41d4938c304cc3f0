/*
 * Binds each AMap input tip to a two-line row. The tip's name goes on top, and its district
 * followed by its address goes below.
 */
package com.pelvaren.map.map.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.amap.api.services.help.Tip;
import com.pelvaren.custom.adapter.AppAdapter;
import com.pelvaren.custom.adapter.BaseAdapter;
import com.pelvaren.library.R;

/**
 * AMap input tips: the name of each, with its district and address below.
 */
public class InputTipResultAdapter extends AppAdapter<Tip> {

    public InputTipResultAdapter(Context context) {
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
            // The same row layout as PoiAddressAdapter, so it must contain both tv_result_name and
            // tv_result_address.
            super(R.layout.map_result_list_item);
            name = findViewById(R.id.tv_result_name);
            address = findViewById(R.id.tv_result_address);
        }

        @Override
        public void onBindView(int position) {
            Tip tip = getItem(position);
            name.setText(tip.getName());
            // The two parts are joined with no separator, e.g. district "Xihu" and address "No. 1
            // Road" give "XihuNo. 1 Road"; String.format writes a null part as "null".
            address.setText(String.format("%s%s", tip.getDistrict(), tip.getAddress()));
        }
    }
}
