package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;

import java.util.Map;

/**
 * Provider table of the "home" group: maps each service interface to the provider route that
 * implements it, so ARouter.getInstance().navigation(Interface.class) finds the provider.
 */
public class ARouter$$Providers$$home implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.torveria.duapp.modules.router.service.IInitService", RouteMeta.build(RouteType.PROVIDER, com.torveria.duapp.common.base.delegate.service.InitServiceImpl.class, "/home/home/init", "home", null, -1, Integer.MIN_VALUE));
  }
}
