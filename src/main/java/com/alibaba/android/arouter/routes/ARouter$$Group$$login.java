package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/**
 * Route table of the "login" group: the routes that @Route gives these classes. Path and group keep
 * the annotation's case, since a provider is looked up by them.
 */
public class ARouter$$Group$$login implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/login/moduleService", RouteMeta.build(RouteType.PROVIDER, com.torveria.duapp.modules.router.LoginModuleService.class, "/login/moduleService", "login", null, -1, Integer.MIN_VALUE));
    atlas.put("/login/service", RouteMeta.build(RouteType.PROVIDER, com.torveria.duapp.common.base.delegate.service.LoginService.class, "/login/service", "login", null, -1, Integer.MIN_VALUE));
  }
}
