package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;

import java.util.Map;

/**
 * Provider table of the "update" group: maps each service interface to the provider route that
 * implements it, so ARouter.getInstance().navigation(Interface.class) finds the provider.
 */
public class ARouter$$Providers$$update implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.torveria.duapp.libs.gms.service.GpUpdateService", RouteMeta.build(RouteType.PROVIDER, com.torveria.duapp.libs.update.service.GpUpdateServiceImpl.class, "/update/gpService", "update", null, -1, Integer.MIN_VALUE));
  }
}
