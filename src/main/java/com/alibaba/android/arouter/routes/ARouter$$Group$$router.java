package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torveria.duapp.modules.router.service.IdentifyService;
import com.torveria.duapp.modules.router.service.LostService;

import java.util.Map;

/**
 * Route table of the "router" group: the router's degrade provider (LostService), which hears of
 * each route that no table holds, and the identify provider (IdentifyService).
 */
public class ARouter$$Group$$router implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/router/lostService", RouteMeta.build(RouteType.PROVIDER, LostService.class, "/router/lostService", "router", null, -1, Integer.MIN_VALUE));
    atlas.put("/router/identifyService", RouteMeta.build(RouteType.PROVIDER, IdentifyService.class, "/router/identifyService", "router", null, -1, Integer.MIN_VALUE));
  }
}
