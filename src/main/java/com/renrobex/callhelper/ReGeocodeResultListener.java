/*
 * Routes reverse-geocode outcomes for an AddressMapSelectActivity. A success hands the address to
 * the activity's handleReGeocodeAddress, while a failure goes to ReGeocodeCallbackHelper.
 */
package com.renrobex.callhelper;

import com.amap.api.services.geocoder.RegeocodeAddress;
import com.pelvaren.map.map.AddressMapSelectActivity;
import com.pelvaren.map.map.GeocodeSearchTask;

/**
 * 逆地理编码结果回调，结果交给 {@link AddressMapSelectActivity} 处理。
 */
public final class ReGeocodeResultListener implements GeocodeSearchTask.OnReGeocodeSearchResultListener {
    public final AddressMapSelectActivity activity;

    public ReGeocodeResultListener(AddressMapSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReGeocodeSuccess(RegeocodeAddress regeocodeAddress) {
        AddressMapSelectActivity.handleReGeocodeAddress(activity, regeocodeAddress);
    }

    @Override
    public void onReGeocodeFail(int rCode) {
        // That helper's body is empty, so the failure code reaches no one.
        ReGeocodeCallbackHelper.notifyResult(this, rCode);
    }
}
