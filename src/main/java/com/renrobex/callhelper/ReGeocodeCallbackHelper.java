/*
 * Accepts a reverse-geocode listener and result code, and does nothing with either.
 */
package com.renrobex.callhelper;

import com.pelvaren.map.map.GeocodeSearchTask;

/**
 * 与 {@link GeocodeCallbackHelper} 为同类，区别是回调方向是反编码（经纬度转回文本地址）。
 */
public final class ReGeocodeCallbackHelper {

    public static void notifyResult(GeocodeSearchTask.OnReGeocodeSearchResultListener listener, int code) {
        // 空
    }
}
