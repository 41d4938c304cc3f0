package com.pelvaren.map.citypicker;

import com.pelvaren.map.bean.AddressBean;

/**
 * Receives the address picked in an {@link AddressPickerDialog}.
 */
public interface OnAddressSelectedListener {

    void onAddressSelected(AddressBean addressBean);
}
