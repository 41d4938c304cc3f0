/*
 * Adds PickupProvider to the caller's provider map, keyed by interface name. The same class and
 * path also appear in the pickup group file, so it can be reached by type or by path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.renrobex.pickup.provider.PickupProvider;

import java.util.Map;

public class ARouter$$Providers$$module_pickup implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.renrobex.base.router.provider.IPickupProvider", RouteMeta.build(RouteType.PROVIDER, PickupProvider.class, "/pickup/main/service", "pickup", null, -1, Integer.MIN_VALUE));
  }
}
