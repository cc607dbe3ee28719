package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;

import java.util.Map;

/**
 * Provider table of the "login" group: maps each service interface to the provider route that
 * implements it, so ARouter.getInstance().navigation(Interface.class) finds the provider.
 */
public class ARouter$$Providers$$login implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.torveria.duapp.modules.router.service.ILoginService", RouteMeta.build(RouteType.PROVIDER, com.torveria.duapp.common.base.delegate.service.LoginService.class, "/login/service", "login", null, -1, Integer.MIN_VALUE));
    providers.put("com.torveria.duapp.modules.router.ILoginModuleService", RouteMeta.build(RouteType.PROVIDER, com.torveria.duapp.modules.router.LoginModuleService.class, "/login/moduleService", "login", null, -1, Integer.MIN_VALUE));
  }
}
