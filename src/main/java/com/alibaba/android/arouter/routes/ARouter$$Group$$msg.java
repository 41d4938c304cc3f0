/*
 * Registers one route for the msg group: MsgProvider, as a PROVIDER under "/msg/main/service",
 * with default parameter map, priority and extra.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.renrobex.msg.provider.MsgProvider;

import java.util.Map;

public class ARouter$$Group$$msg implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key and the stored path are identical here because the key has no capital letters.
    atlas.put("/msg/main/service", RouteMeta.build(RouteType.PROVIDER, MsgProvider.class, "/msg/main/service", "msg", null, -1, Integer.MIN_VALUE));
  }
}
