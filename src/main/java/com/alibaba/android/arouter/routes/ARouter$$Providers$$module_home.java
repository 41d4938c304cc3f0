/*
 * Adds HomeProvider to the caller's provider map. The key is the full name of the interface it
 * serves, stored as a plain string, so a lookup by type must match that name exactly.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.renrobex.home.provider.HomeProvider;

import java.util.Map;

public class ARouter$$Providers$$module_home implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.renrobex.base.router.provider.IHomeProvider", RouteMeta.build(RouteType.PROVIDER, HomeProvider.class, "/home/main/service", "home", null, -1, Integer.MIN_VALUE));
  }
}
