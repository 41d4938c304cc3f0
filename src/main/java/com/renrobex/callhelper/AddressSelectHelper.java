/*
 * Supplies no-op bodies for the four OnAddressSelectedListener callbacks. Each static method takes
 * the listener as its first argument and ignores every argument, so calling any of them, even with
 * nulls, has no effect.
 */
package com.renrobex.callhelper;

import com.pelvaren.map.bean.AddressBean;
import com.pelvaren.map.bean.City;
import com.pelvaren.map.citypicker.OnAddressSelectedListener;

/**
 * pelvaren {@link com.pelvaren.map.citypicker.OnAddressSelectedListener} 接口的回调占位类。
 */
public final class AddressSelectHelper {

    public static void onAddressSelected(OnAddressSelectedListener listener, AddressBean address) {
        // 空
    }

    public static void onSelectCancel(OnAddressSelectedListener listener) {
        // 空
    }

    public static void onSelectDismiss(OnAddressSelectedListener listener) {
        // 空
    }

    public static void onCitySelected(OnAddressSelectedListener listener, int wheelType, City city) {
        // 空
    }
}
