package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.torveria.duapp.modules.router.service.IdentifyService;
import com.torveria.duapp.modules.router.service.LostService;

import java.util.Map;

/**
 * Provider table of the "router" group: ARouter asks for its DegradeService when a navigation finds
 * no route and has no callback of its own; the identify provider.
 */
public class ARouter$$Providers$$router implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.alibaba.android.arouter.facade.service.DegradeService", RouteMeta.build(RouteType.PROVIDER, LostService.class, "/router/lostService", "router", null, -1, Integer.MIN_VALUE));
    providers.put("com.torveria.duapp.modules.router.service.IIdentifyService", RouteMeta.build(RouteType.PROVIDER, IdentifyService.class, "/router/identifyService", "router", null, -1, Integer.MIN_VALUE));
  }
}
