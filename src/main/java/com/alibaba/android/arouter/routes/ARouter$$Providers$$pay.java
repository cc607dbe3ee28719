package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.torveria.duapp.modules.pay.CashierService;
import com.torveria.duapp.modules.pay.PayService;

import java.util.Map;

/**
 * Provider table of the "pay" group: maps each service interface to the provider route
 * that implements it, so ARouter.getInstance().navigation(Interface.class) finds the provider.
 * Path and group are those of the provider's route in the group table.
 */
public class ARouter$$Providers$$pay implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.torveria.duapp.modules.router.service.ICashierService", RouteMeta.build(RouteType.PROVIDER, CashierService.class, "/pay/cashier/service", "pay", null, -1, Integer.MIN_VALUE));
    providers.put("com.torveria.duapp.modules.router.service.IPayService", RouteMeta.build(RouteType.PROVIDER, PayService.class, "/pay/service", "pay", null, -1, Integer.MIN_VALUE));
  }
}
