/*
 * Adds MIneProvider to the caller's provider map under its interface name string. Its route
 * metadata also records the path /mine/main/service and the group mine.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.renrobex.mine.provider.MIneProvider;

import java.util.Map;

public class ARouter$$Providers$$module_mine implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.renrobex.base.router.provider.IMineProvider", RouteMeta.build(RouteType.PROVIDER, MIneProvider.class, "/mine/main/service", "mine", null, -1, Integer.MIN_VALUE));
  }
}
