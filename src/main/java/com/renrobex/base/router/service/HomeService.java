/*
 * Static entry points into the home module. Each one first checks isInit on HOME_SERVICE_PATH and
 * returns early, or returns null, when it is false. After that check it either creates the
 * module's fragment through ServiceManager or navigates to a home route, passing extras in an
 * XbdBundle.
 */
package com.renrobex.base.router.service;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.renrobex.base.constant.Enums;
import com.renrobex.base.router.manager.ServiceManager;
import com.renrobex.base.router.provider.IHomeProvider;
import com.renrobex.base.utils.PageUtils;
import com.renrobex.base.utils.StorageUtils;
import com.pelvaren.architecture.router.BaseProviderService;
import com.pelvaren.architecture.router.XbdBundle;
import com.pelvaren.architecture.router.XbdRouter;

public class HomeService extends BaseProviderService {
    public static Fragment createFragment(Object... params) {

        if (!isInit( IHomeProvider.HOME_SERVICE_PATH )) {
            return null;
        }
        // Reached only after the isInit check, so the provider lookup runs only when the check
        // passes; params are handed on as received.
        return ServiceManager.getInstance().getHomeProvider().createFragment( params );
    }

    /**
     * description:按用户角色打开取件拍照页
     */
    public static void openHomeMain(Context context) {

        if (!isInit( IHomeProvider.HOME_SERVICE_PATH )) {
            return;
        }
        // The WMY role goes to the routed photo page; every other role, a null role included, goes
        // through PageUtils.openPhotoPage.
        if (StorageUtils.getUserRoleType() == Enums.UserRoleType.WMY) {
            XbdRouter.build( IHomeProvider.PICKUP_PHOTO_WM_PATH ).navigation( context );
        } else {
            PageUtils.openPhotoPage( context );
        }
    }

    /**
     * description:取件记录
     */

    public static void openPhotoRecord(Context context, Enums.PhotoRecodeType value) {

        if (!isInit( IHomeProvider.HOME_SERVICE_PATH )) {
            return;
        }
        XbdBundle bundle = new XbdBundle();
        bundle.putSerializable( "INTENT_KEY_PHOTO_RECORD_TYPE", value );
        XbdRouter.build( IHomeProvider.PHOTO_RECORD_PATH )
                .with( bundle )
                .navigation( context );
    }

    /**
     * description:扫一扫
     */
    public static void openScan(Activity context, int scanMode, int scanRequestCode) {
        if (!isInit( IHomeProvider.HOME_SERVICE_PATH )) {
            return;
        }
        XbdBundle bundle = new XbdBundle();
        bundle.putInt( "INTENT_KEY_SCAN_MODE", scanMode );
        // Started for a result, so the outcome returns to the given Activity under
        // scanRequestCode; the mode travels under INTENT_KEY_SCAN_MODE, which the scan page has to
        // read by that same string.
        XbdRouter.build( IHomeProvider.COMMON_SCAN_PATH )
                .with( bundle )
                .navigationForResult( context, scanRequestCode );
    }

    public static class Provider {
    }

    public static class Intent {
    }
}
