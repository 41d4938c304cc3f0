/*
 * Static phone-scan hook for a scan-result listener that ignores the phone and time.
 */
package com.renrobex.callhelper;

import com.renrobex.base.bgunutils.original.view.GunScanResult;

public final class GunScanResultBridge {
    public static void onPhoneScanned(GunScanResult receiver, String phone, long time) {
    }
}
