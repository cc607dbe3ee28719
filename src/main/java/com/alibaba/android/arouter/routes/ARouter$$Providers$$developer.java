package com.alibaba.android.arouter.routes;

import app.debug.DeveloperService;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;

import java.util.Map;

/**
 * Provider table of the "developer" group: ServiceLocator.getDeveloperService() finds the
 * developer service through it.
 */
public class ARouter$$Providers$$developer implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.torveria.duapp.modules.router.service.IDeveloperService", RouteMeta.build(RouteType.PROVIDER, DeveloperService.class, "/developer/service", "developer", null, -1, Integer.MIN_VALUE));
  }
}
