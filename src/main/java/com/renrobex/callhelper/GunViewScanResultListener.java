/*
 * Connects scan results to a GunViewUtil. Barcode results go straight to its handleBarcodeResult,
 * and phone scans go to GunScanResultBridge.
 */
package com.renrobex.callhelper;

import com.renrobex.base.bar.bean.BarcodeResult;
import com.renrobex.base.bgunutils.GunViewUtil;
import com.renrobex.base.bgunutils.original.view.GunScanResult;

public final class GunViewScanResultListener implements GunScanResult {
    public final GunViewUtil gunView;

    public GunViewScanResultListener(GunViewUtil gunView) {
        this.gunView = gunView;
    }

    @Override
    public void onPhoneScanned(String phone, long time) {
        // The bridge's handler has an empty body, so phone scans have no effect and only barcodes
        // reach the gun view.
        GunScanResultBridge.onPhoneScanned(this, phone, time);
    }

    @Override
    public final void onBarcodeResult(BarcodeResult barcodeResult) {
        gunView.handleBarcodeResult(barcodeResult);
    }
}
