/*
 * Adapts a geocode search listener to static helpers. A found address is passed, with the stored
 * map-selection activity, to AddressMapSelectActivity.handleGeocodeAddress. The numeric result
 * code goes to GeocodeCallbackHelper.notifyResult together with this listener.
 */
package com.renrobex.callhelper;

import com.amap.api.services.geocoder.GeocodeAddress;
import com.pelvaren.map.map.AddressMapSelectActivity;
import com.pelvaren.map.map.GeocodeSearchTask;

public final class AddressGeocodeListener implements GeocodeSearchTask.OnGeocodeSearchResultListener {
    public final AddressMapSelectActivity activity;

    public AddressGeocodeListener(AddressMapSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGeocodeSearched(GeocodeAddress geocodeAddress) {
        AddressMapSelectActivity.handleGeocodeAddress(activity, geocodeAddress);
    }

    @Override
    public void onGeocodeResult(int rCode) {
        GeocodeCallbackHelper.notifyResult(this, rCode);
    }
}
