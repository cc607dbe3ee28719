package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torveria.duapp.modules.web.service.WebService;
import com.torveria.duapp.modules.web.ui.BrowserActivity;

import java.util.Map;

/**
 * Route table of the "web" group: the browser page (/web/BrowserPage, @Route on BrowserActivity) and
 * the provider (/web/service, @Route on WebService).
 */
public class ARouter$$Group$$web implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/web/BrowserPage", RouteMeta.build(RouteType.ACTIVITY, BrowserActivity.class, "/web/BrowserPage", "web", null, -1, Integer.MIN_VALUE));
    atlas.put("/web/service", RouteMeta.build(RouteType.PROVIDER, WebService.class, "/web/service", "web", null, -1, Integer.MIN_VALUE));
  }
}
