/*
 * Static start, error and complete hooks for a Umeng login listener. All three have empty bodies,
 * so the platform and any throwable are ignored.
 */
package com.renrobex.callhelper;

import com.pelvaren.umeng.Platform;
import com.pelvaren.umeng.UmengLogin;

public final class UmengLoginListenerBridge {
    public static void onLoginStart(UmengLogin.OnLoginListener receiver, Platform platform) {
    }

    public static void onLoginError(UmengLogin.OnLoginListener receiver, Platform platform, Throwable throwable) {
    }

    public static void onLoginComplete(UmengLogin.OnLoginListener receiver, Platform platform) {
    }
}
