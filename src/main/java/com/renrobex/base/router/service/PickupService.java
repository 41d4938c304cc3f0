/*
 * Static entry points into the pickup module, each guarded by isInit on PICKUP_MAIN_SERVICE_PATH.
 * They return either a fragment from ServiceManager's pickup provider or open the statistics page
 * chosen by the stored user role.
 */
package com.renrobex.base.router.service;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.renrobex.base.constant.Enums;
import com.renrobex.base.router.manager.ServiceManager;
import com.renrobex.base.router.provider.IPickupProvider;
import com.renrobex.base.utils.StorageUtils;
import com.pelvaren.architecture.router.BaseProviderService;
import com.pelvaren.architecture.router.XbdRouter;

public class PickupService extends BaseProviderService {

    public static Fragment createFragment(Object... params) {

        if (!isInit( IPickupProvider.PICKUP_MAIN_SERVICE_PATH )) {
            return null;
        }
        return ServiceManager.getInstance().getPickupProvider().createFragment( params );
    }

    public static void openPickupStat(Context context) {
        if (!isInit( IPickupProvider.PICKUP_MAIN_SERVICE_PATH )) {
            return;
        }
        // The WMY role gets PICKUP_STAT_MEAL_PATH; any other role, a null role included, gets
        // PICKUP_STAT_MAIN_PATH.
        if (StorageUtils.getUserRoleType() == Enums.UserRoleType.WMY) {
            XbdRouter.build( IPickupProvider.PICKUP_STAT_MEAL_PATH ).navigation( context );
        }else {
            XbdRouter.build( IPickupProvider.PICKUP_STAT_MAIN_PATH ).navigation( context );
        }
    }
}
