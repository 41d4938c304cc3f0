/*
 * Scan-result listener for PhotoPickupBarActivity. A barcode result goes with the stored activity
 * to PhotoPickupBarActivity.callBarcodeResult, while a scanned phone number and its destination
 * time go with this listener to GunScanResultBridge.onPhoneScanned.
 */
package com.renrobex.callhelper;

import com.renrobex.base.bar.bean.BarcodeResult;
import com.renrobex.base.bgunutils.original.view.GunScanResult;
import com.renrobex.home.view.pickup.PhotoPickupBarActivity;

public final class PhotoPickupBarScanResult implements GunScanResult {

    public final PhotoPickupBarActivity activity;

    public PhotoPickupBarScanResult(PhotoPickupBarActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onBarcodeResult(BarcodeResult result) {
        PhotoPickupBarActivity.callBarcodeResult(activity, result);
    }

    @Override
    public void onPhoneScanned(String phone, long destinationTime) {
        GunScanResultBridge.onPhoneScanned(this, phone, destinationTime);
    }
}
