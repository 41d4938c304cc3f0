/*
 * Static start, error and complete hooks for a Umeng share listener. All three have empty bodies,
 * so the platform and any throwable are ignored.
 */
package com.renrobex.callhelper;

import com.pelvaren.umeng.Platform;
import com.pelvaren.umeng.UmengShare;

public final class UmengShareListenerBridge {
    public static void onShareStart(UmengShare.OnShareListener receiver, Platform platform) {
    }

    public static void onShareError(UmengShare.OnShareListener receiver, Platform platform, Throwable throwable) {
    }

    public static void onShareComplete(UmengShare.OnShareListener receiver, Platform platform) {
    }
}
