/*
 * Route strings for the pickup module; PickupService.openPickupStat picks between the two stat
 * routes by user role.
 */
package com.renrobex.base.router.provider;

import com.pelvaren.architecture.router.provider.IFragmentProvider;

public interface IPickupProvider extends IFragmentProvider {
    /**
     * 取件fragment
     */
    String PICKUP_MAIN_SERVICE_PATH = "/pickup/main/service";
    String PICKUP_STAT_MEAL_PATH = "/pickup/stat/meal";
    String PICKUP_STAT_MAIN_PATH = "/pickup/stat/main";
}
