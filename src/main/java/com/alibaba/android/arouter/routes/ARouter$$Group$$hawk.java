package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/**
 * Route table of the "hawk" group: the routes that @Route gives these classes. Path and group keep
 * the annotation's case, since a provider is looked up by them.
 */
public class ARouter$$Group$$hawk implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/hawk/bundleDownload", RouteMeta.build(RouteType.ACTIVITY, com.torveria.duapp.libs.du_hawk.debug.HawkDebugDownloadActivity.class, "/hawk/bundleDownload", "hawk", null, -1, Integer.MIN_VALUE));
    atlas.put("/hawk/hawkPage", RouteMeta.build(RouteType.ACTIVITY, com.torveria.duapp.libs.du_hawk.HawkPageActivity.class, "/hawk/hawkPage", "hawk", null, -1, Integer.MIN_VALUE));
    atlas.put("/hawk/service", RouteMeta.build(RouteType.PROVIDER, com.torveria.duapp.libs.du_hawk.service.HawkServiceImpl.class, "/hawk/service", "hawk", null, -1, Integer.MIN_VALUE));
  }
}
