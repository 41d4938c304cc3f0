/*
 * Shows each place of one level as a single text row. The text size comes from Vp2PickerConfig
 * once, when the row is made; the colour is chosen again on every bind, from whether the item is
 * checked.
 */
package com.pelvaren.map.citypicker.viewpager.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pelvaren.custom.adapter.AppAdapter;
import com.pelvaren.custom.adapter.BaseAdapter;
import com.pelvaren.library.R;
import com.pelvaren.map.bean.AddressBaseBean;
import com.pelvaren.map.citypicker.viewpager.Vp2PickerConfig;

/**
 * The places of one level, one page of ViewPagerAdapter; the checked one is coloured.
 */
public class AddressListAdapter extends AppAdapter<AddressBaseBean> {

    public AddressListAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public BaseAdapter<?>.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder();
    }

    public final class ViewHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {
        private final TextView name;

        private ViewHolder() {
            super(R.layout.citypicker_vp2_list_item);
            name = findViewById(R.id.tv_address_name);
            // The size is read once per holder, so a later change to normalTextSize only reaches
            // rows made after it.
            name.setTextSize(TypedValue.COMPLEX_UNIT_DIP, Vp2PickerConfig.normalTextSize);
        }

        @Override
        public void onBindView(int position) {
            AddressBaseBean item = getItem(position);
            name.setText(item.getName());
            // Both branches set a colour, so a reused row never keeps the colour of the item it
            // showed before; a checked item gets selectedTextColor.
            name.setTextColor(item.isChecked() ? Vp2PickerConfig.selectedTextColor : Vp2PickerConfig.normalTextColor);
        }
    }
}
