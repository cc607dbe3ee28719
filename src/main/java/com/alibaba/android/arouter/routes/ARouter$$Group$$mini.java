package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.HashMap;
import java.util.Map;

/**
 * Route table of the "mini" group: the routes that @Route gives these classes. Path and group keep
 * the annotation's case, since a provider is looked up by them.
 */
public class ARouter$$Group$$mini implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/mini/open", RouteMeta.build(RouteType.ACTIVITY, com.torveria.duapp.libs.seller_rn.MiniOpenActivity.class, "/mini/open", "mini", new HashMap<String, Integer>() {{put("miniId", 8); put("page", 8); put("options", 8); put("debug", 0); put("ip", 8); put("port", 8); put("isolate", 3); put("mainModuleName", 8); put("version", 8); put("requireLogin", 3); put("du_src", 8); put("buildNumber", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/mini/open/floating", RouteMeta.build(RouteType.ACTIVITY, com.torveria.duapp.libs.seller_rn.FloatingMiniOpenActivity.class, "/mini/open/floating", "mini", new HashMap<String, Integer>() {{put("ip", 8); put("port", 8); put("isolate", 3); put("enterStyle", 3); put("fixedHeight", 3); put("isSupportPullDownClose", 0); put("version", 8); put("miniId", 8); put("page", 8); put("options", 8); put("requireLogin", 3); put("du_src", 8); put("isDim", 0); put("buildNo", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/mini/rn_service", RouteMeta.build(RouteType.PROVIDER, com.torveria.duapp.libs.seller_rn.ReactNativeServiceImpl.class, "/mini/rn_service", "mini", null, -1, Integer.MIN_VALUE));
  }
}
