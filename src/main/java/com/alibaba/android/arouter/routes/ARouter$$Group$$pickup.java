/*
 * Adds the pickup group's three routes to the caller's map, keyed by path: one provider service
 * and two activity screens. The root file maps the group name pickup to this class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.renrobex.pickup.provider.PickupProvider;
import com.renrobex.pickup.view.stat.PickupStatActivity;
import com.renrobex.pickup.view.stat.PickupStatMealActivity;

import java.util.Map;

public class ARouter$$Group$$pickup implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Shares its path and class with the providers-file entry keyed by interface name, so lookups
    // by path and by type both reach PickupProvider.
    atlas.put("/pickup/main/service", RouteMeta.build(RouteType.PROVIDER, PickupProvider.class, "/pickup/main/service", "pickup", null, -1, Integer.MIN_VALUE));
    atlas.put("/pickup/stat/main", RouteMeta.build(RouteType.ACTIVITY, PickupStatActivity.class, "/pickup/stat/main", "pickup", null, -1, Integer.MIN_VALUE));
    atlas.put("/pickup/stat/meal", RouteMeta.build(RouteType.ACTIVITY, PickupStatMealActivity.class, "/pickup/stat/meal", "pickup", null, -1, Integer.MIN_VALUE));
  }
}
