package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/**
 * Route table of the "mini" group: the routes that @Route gives these classes. Path and group keep
 * the annotation's case, since a provider is looked up by them.
 */
public class ARouter$$Group$$mini implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/mini/open", RouteMeta.build(RouteType.ACTIVITY, com.torveria.duapp.libs.seller_rn.MiniOpenActivity.class, "/mini/open", "mini", null, -1, Integer.MIN_VALUE));
    atlas.put("/mini/open/floating", RouteMeta.build(RouteType.ACTIVITY, com.torveria.duapp.libs.seller_rn.FloatingMiniOpenActivity.class, "/mini/open/floating", "mini", null, -1, Integer.MIN_VALUE));
    atlas.put("/mini/rn_service", RouteMeta.build(RouteType.PROVIDER, com.torveria.duapp.libs.seller_rn.ReactNativeServiceImpl.class, "/mini/rn_service", "mini", null, -1, Integer.MIN_VALUE));
  }
}
