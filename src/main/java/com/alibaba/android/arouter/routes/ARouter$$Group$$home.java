package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/**
 * Route table of the "home" group: the routes that @Route gives these classes. Path and group keep
 * the annotation's case, since a provider is looked up by them.
 */
public class ARouter$$Group$$home implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/home/home/init", RouteMeta.build(RouteType.PROVIDER, com.torveria.duapp.common.base.delegate.service.InitServiceImpl.class, "/home/home/init", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/WelcomePage", RouteMeta.build(RouteType.ACTIVITY, com.torveria.duapp.libs.messaging.MessagingActivity.class, "/home/WelcomePage", "home", null, -1, Integer.MIN_VALUE));
  }
}
