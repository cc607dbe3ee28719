package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.torveria.duapp.modules.servizio.KfUnionService;

import java.util.Map;

/**
 * Provider table of the "servizio" group: the customer-service provider answers both its service
 * interfaces, so ARouter.getInstance().navigation(Interface.class) finds it for either.
 */
public class ARouter$$Providers$$servizio implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.torveria.duapp.modules.router.service.IServizioService", RouteMeta.build(RouteType.PROVIDER, KfUnionService.class, "/servizio/service", "servizio", null, -1, Integer.MIN_VALUE));
    providers.put("com.torveria.duapp.modules.router.service.IMallCustomerService", RouteMeta.build(RouteType.PROVIDER, KfUnionService.class, "/servizio/service", "servizio", null, -1, Integer.MIN_VALUE));
  }
}
