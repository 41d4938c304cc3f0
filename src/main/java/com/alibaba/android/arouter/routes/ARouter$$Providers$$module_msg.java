/*
 * Adds MsgProvider to the caller's provider map, keyed by interface name. Map.put replaces any
 * earlier entry with the same key, so one provider per interface name survives.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.renrobex.msg.provider.MsgProvider;

import java.util.Map;

public class ARouter$$Providers$$module_msg implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.renrobex.base.router.provider.IMsgProvider", RouteMeta.build(RouteType.PROVIDER, MsgProvider.class, "/msg/main/service", "msg", null, -1, Integer.MIN_VALUE));
  }
}
