package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.torveria.duapp.libs.common_search.service.SearchServiceImpl;
import com.torveria.duapp.libs.common_search.service.TrendServiceImpl;

import java.util.Map;

/**
 * Provider table of the "search" group: maps its service interfaces to the provider routes that
 * implement them, so ARouter.getInstance().navigation(Interface.class) finds the providers.
 */
public class ARouter$$Providers$$search implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.torveria.duapp.modules.router.service.ISearchService", RouteMeta.build(RouteType.PROVIDER, SearchServiceImpl.class, "/search/service", "search", null, -1, Integer.MIN_VALUE));
    providers.put("com.torveria.duapp.modules.router.service.ITrendService", RouteMeta.build(RouteType.PROVIDER, TrendServiceImpl.class, "/search/trendService", "search", null, -1, Integer.MIN_VALUE));
    providers.put("com.torveria.duapp.modules.router.service.ITrendFeedService", RouteMeta.build(RouteType.PROVIDER, TrendServiceImpl.class, "/search/trendService", "search", null, -1, Integer.MIN_VALUE));
  }
}
