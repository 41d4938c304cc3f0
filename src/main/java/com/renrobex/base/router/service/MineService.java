/*
 * Static entry points into the mine module. Every method first checks isInit on MINE_SERVICE_PATH,
 * either itself or through the method it delegates to, and returns early when the check is false.
 * The work is either a fragment from ServiceManager or a navigation to a mine route with extras in
 * an XbdBundle; some of these navigations are started for a result on an Activity. The web-page
 * helpers all funnel into openWebViewWithFlag or openWebViewWithFlagFromContext, which fill the
 * same five extras.
 */
package com.renrobex.base.router.service;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.renrobex.base.router.manager.ServiceManager;
import com.renrobex.base.router.provider.IMineProvider;
import com.pelvaren.architecture.router.BaseProviderService;
import com.pelvaren.architecture.router.XbdBundle;
import com.pelvaren.architecture.router.XbdRouter;

import java.io.Serializable;

public class MineService extends BaseProviderService {
    public static Fragment createFragment(Object... params) {

        // Returns null when isInit is false, so callers have to handle a missing fragment.
        if (!isInit( IMineProvider.MINE_SERVICE_PATH )) {
            return null;
        }
        return ServiceManager.getInstance().getMineProvider().createFragment( params );
    }

    //region mine

    /**
     * description:设置客户支持
     */
    public static void openCustomerSupport(Context context) {
        if (!isInit( IMineProvider.MINE_SERVICE_PATH )) {
            return;
        }
        XbdRouter.build( IMineProvider.FEEDBACK_CUSTOMER_SUPPORT_PATH )
                .navigation( context );
    }

    /**
     * description:充值
     */

    public static void openRecharge(Activity context, int requestCode, Serializable data) {
        if (!isInit( IMineProvider.MINE_SERVICE_PATH )) {
            return;
        }
        XbdBundle bundle = new XbdBundle();
        // The payload goes under the plain key "data", unlike the INTENT_KEY_ prefix used
        // elsewhere, so a reader has to use that exact string.
        bundle.putSerializable( "data", data );
        XbdRouter.build( IMineProvider.RECHARGE_MAIN_PATH )
                .with( bundle )
                .navigationForResult( context, requestCode );
    }


    /**
     * Carries url and title under the same keys as the web-view routes, but targets
     * PROTOCOL_SCAN_VIP_PATH.
     */
    public static void openProtocolScanVip(Context context, String url, String title) {
        if (!isInit( IMineProvider.MINE_SERVICE_PATH )) {
            return;
        }
        XbdBundle bundle = new XbdBundle();
        bundle.putString( "INTENT_KEY_URL", url );
        bundle.putString( "INTENT_KEY_TITLE", title );
        XbdRouter.build( IMineProvider.PROTOCOL_SCAN_VIP_PATH )
                .with( bundle )
                .navigation( context );
    }

    public static void openVerifyList(Context context) {
        if (!isInit( IMineProvider.MINE_SERVICE_PATH )) {
            return;
        }
        XbdRouter.build( IMineProvider.VERIFY_LIST_PATH ).navigation( context );
    }

    /**
     * description:认证，返回webview的结果
     */
    public static void openAuthWebView(Activity context, String url, int requestCode) {
        if (!isInit( IMineProvider.MINE_SERVICE_PATH )) {
            return;
        }
        XbdBundle bundle = new XbdBundle();
        bundle.putString( "INTENT_KEY_URL", url );
        XbdRouter.build( IMineProvider.WEB_VIEW_AUTH_PATH )
                .with( bundle )
                .navigationForResult( context, requestCode );
    }

    /**
     * Uses the same route and extra as openAuthWebView, but as a plain navigation from any
     * Context, so no result is delivered back.
     */
    public static void openAuthWebViewFromContext(Context context, String url) {
        if (!isInit( IMineProvider.MINE_SERVICE_PATH )) {
            return;
        }
        XbdBundle bundle = new XbdBundle();
        bundle.putString( "INTENT_KEY_URL", url );
        XbdRouter.build( IMineProvider.WEB_VIEW_AUTH_PATH )
                .with( bundle )
                .navigation( context );
    }

    public static void openWebViewWithFlag(Activity context, String url, String title, boolean needZoom, boolean needFullScreen, int flag, int requestCode) {
        if (!isInit( IMineProvider.MINE_SERVICE_PATH )) {
            return;
        }
        XbdBundle bundle = new XbdBundle();
        bundle.putString( "INTENT_KEY_URL", url );
        bundle.putString( "INTENT_KEY_TITLE", title );
        // Both flags are put with putSerializable, exactly as in openWebViewWithFlagFromContext,
        // so both callers produce identical extras.
        bundle.putSerializable( "INTENT_KEY_WEB_SUPPORT_ZOOM", needZoom );
        bundle.putSerializable( "INTENT_KEY_WEB_FULL_SCREEN", needFullScreen );
        bundle.putInt( "INTENT_KEY_WEB_FLAG", flag );
        // A positive requestCode starts the page for a result; 0 or a negative value falls back to
        // plain navigation, e.g. openWebViewForResult(..., -1) delivers no result.
        if (requestCode > 0) {
            XbdRouter.build( IMineProvider.WEB_VIEW_URL_PATH )
                    .with( bundle )
                    .navigationForResult( context, requestCode );
        } else {
            XbdRouter.build( IMineProvider.WEB_VIEW_URL_PATH )
                    .with( bundle )
                    .navigation( context );
        }
    }

    public static void openWebViewWithFlagFromContext(Context context, String url, String title, boolean needZoom, boolean needFullScreen, int flag) {
        if (!isInit( IMineProvider.MINE_SERVICE_PATH )) {
            return;
        }
        XbdBundle bundle = new XbdBundle();
        bundle.putString( "INTENT_KEY_URL", url );
        bundle.putString( "INTENT_KEY_TITLE", title );
        bundle.putSerializable( "INTENT_KEY_WEB_SUPPORT_ZOOM", needZoom );
        bundle.putSerializable( "INTENT_KEY_WEB_FULL_SCREEN", needFullScreen );
        bundle.putInt( "INTENT_KEY_WEB_FLAG", flag );
        XbdRouter.build( IMineProvider.WEB_VIEW_URL_PATH )
                .with( bundle )
                .navigation( context );
    }

    /**
     * Fixes flag at 0; a requestCode of 0 or less still ends as plain navigation inside
     * openWebViewWithFlag.
     */
    public static void openWebViewForResult(Activity context, String url, String title, boolean needZoom, boolean needFullScreen, int requestCode) {
        openWebViewWithFlag( context, url, title, needZoom, needFullScreen, 0, requestCode );
    }

    /**
     * Chain: openWebPage -> openWebPageFullScreen(zoom false, full screen false) ->
     * openWebViewWithFlagFromContext with flag 0, so none of these returns a result.
     */
    public static void openWebPage(Context context, String url, String title) {
        openWebPageFullScreen( context, url, title, false, false );
    }

    public static void openWebPageWithZoom(Context context, String url, String title, boolean needZoom) {
        openWebPageFullScreen( context, url, title, needZoom, false );
    }

    /**
     * Both shorter web-page helpers end here, and the flag is always 0 on this path.
     */
    public static void openWebPageFullScreen(Context context, String url, String title, boolean needZoom, boolean needFullScreen) {
        openWebViewWithFlagFromContext( context, url, title, needZoom, needFullScreen, 0 );
    }
    //endregion mine
}
