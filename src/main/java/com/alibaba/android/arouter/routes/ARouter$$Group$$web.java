package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torveria.duapp.modules.web.service.WebService;

import java.util.HashMap;
import java.util.Map;

/**
 * Route table of the "web" group: its provider (/web/service, @Route on WebService) and the browser
 * screen (/web/BrowserPage, @Route on BrowserActivity).
 */
public class ARouter$$Group$$web implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/web/service", RouteMeta.build(RouteType.PROVIDER, WebService.class, "/web/service", "web", null, -1, Integer.MIN_VALUE));
    atlas.put("/web/BrowserPage", RouteMeta.build(RouteType.ACTIVITY, com.torveria.duapp.modules.web.ui.BrowserActivity.class, "/web/BrowserPage", "web", new HashMap<String, Integer>() {{put("loadUrl", 8); put("alwaysLoadWhenResume", 0); put("pointPageType", 8); put("pointEntrySourceType", 8); put("pointEntrySourceIndex", 8); put("pointEntryPosition", 8); put("isShowShareBtn", 0); put("title", 8); put("routerPreloadStartTime", 4); put("restoreBrandId", 4); put("topSpuIds", 8); put("frontCategoryId", 8); put("restoreSearchContent", 8); put("autoPause", 0); put("isSetResult", 0); }}, -1, Integer.MIN_VALUE));
  }
}
