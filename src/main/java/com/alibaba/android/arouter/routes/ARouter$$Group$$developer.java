package com.alibaba.android.arouter.routes;

import app.debug.DeveloperService;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/**
 * Route table of the "developer" group: the developer service (app.debug.DeveloperService).
 */
public class ARouter$$Group$$developer implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/developer/service", RouteMeta.build(RouteType.PROVIDER, DeveloperService.class, "/developer/service", "developer", null, -1, Integer.MIN_VALUE));
  }
}
