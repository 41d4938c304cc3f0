/*
 * Opens pickup photo and privacy SMS pages through the router. Each call picks between two route
 * paths based on AppHelper.isGunManagerReady(). openPrivacySmsPage also attaches an optional
 * bundle, and uses result-based navigation only for positive request codes.
 */
package com.renrobex.base.utils;

import android.app.Activity;
import android.content.Context;

import com.renrobex.base.AppHelper;
import com.pelvaren.architecture.router.XbdBundle;
import com.pelvaren.architecture.router.XbdRouter;

public class PageUtils {
    public static void openPhotoPage(Context context) {
        XbdRouter router;
        // The check runs on every call, so the route can change between calls.
        if (AppHelper.isGunManagerReady()) {
            router = XbdRouter.build("/home/pickup/photoBar");
        } else {
            router = XbdRouter.build("/home/pickup/photo");
        }
        router.navigation(context);
    }

    public static void openPrivacySmsPage(Activity activity, XbdBundle bundle, int requestCode) {
        XbdRouter router;
        if (AppHelper.isGunManagerReady()) {
            router = XbdRouter.build("/home/privacySms/barMain");
        } else {
            router = XbdRouter.build("/home/privacySms/main");
        }
        // A null bundle sends no extras.
        if (bundle != null) {
            router.with(bundle);
        }
        // A request code of 0 or below opens the page without expecting a result.
        if (requestCode > 0) {
            router.navigationForResult(activity, requestCode);
        } else {
            router.navigation(activity);
        }
    }
}
