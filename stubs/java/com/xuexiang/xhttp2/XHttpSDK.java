/*
 * Stand-in for XHttp2 2.x (xuexiangjys, JitPack com.github.xuexiangjys:XHttp2), which Maven Central
 * does not serve. Written from the library's documented public API; only what this app calls.
 */
package com.xuexiang.xhttp2;

import android.app.Application;

/**
 * Global set-up of the HTTP client: the application and the base URL that relative request URLs
 * are resolved against.
 */
public final class XHttpSDK {

    private static Application sApplication;
    private static String sBaseUrl;

    private XHttpSDK() {
    }

    public static void init(Application application) {
        sApplication = application;
    }

    public static void setBaseUrl(String baseUrl) {
        if (sApplication == null) {
            throw new IllegalStateException("call XHttpSDK.init(application) first");
        }
        sBaseUrl = baseUrl;
    }
}
