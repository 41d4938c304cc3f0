package com.renrobex.base.bgunutils;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.renrobex.base.bar.BarManager;
import com.renrobex.base.bar.bean.BarcodeResult;
import com.renrobex.base.bgunutils.original.view.GunScanResult;
import com.renrobex.callhelper.GunViewScanResultListener;

/**
 * Reads the scan gun for a page while it is resumed and hands each code to the page.
 */
public class GunViewUtil {

    private final GunScanResult listener;

    public GunViewUtil(@NonNull Context context, @NonNull LifecycleOwner owner, @NonNull GunScanResult listener) {
        this.listener = listener;
        new BarManager(context, owner, false, false, new GunViewScanResultListener(this));
    }

    public void handleBarcodeResult(BarcodeResult result) {
        listener.onBarcodeResult(result);
    }
}
