/*
 * Receives scan gun output for the PrivacySmsBar screen. Decoded barcodes are passed directly to
 * the stored activity's onBarcodeResult. A scanned phone number and its time value go to
 * GunScanResultBridge.onPhoneScanned along with this callback.
 */
package com.renrobex.callhelper;

import com.renrobex.base.bar.bean.BarcodeResult;
import com.renrobex.base.bgunutils.original.view.GunScanResult;
import com.renrobex.home.view.privactsms.PrivacySmsBarActivity;

public final class PrivacySmsBarGunScanCallback implements GunScanResult {
    public final PrivacySmsBarActivity activity;

    public PrivacySmsBarGunScanCallback(PrivacySmsBarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPhoneScanned(String phoneNumber, long time) {
        GunScanResultBridge.onPhoneScanned(this, phoneNumber, time);
    }

    @Override
    public void onBarcodeResult(BarcodeResult barcodeResult) {
        activity.onBarcodeResult(barcodeResult);
    }
}
