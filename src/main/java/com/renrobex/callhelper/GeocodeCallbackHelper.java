/*
 * Accepts a geocode listener and result code but does nothing with either.
 */
package com.renrobex.callhelper;

import com.pelvaren.map.map.GeocodeSearchTask;

/**
 * GeocodeSearchTask 地理编码回调的默认空实现。
 */
public final class GeocodeCallbackHelper {

    public static void notifyResult(GeocodeSearchTask.OnGeocodeSearchResultListener listener, int code) {
        // 空
    }
}
