package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.torveria.duapp.modules.depositv2.service.DepositServiceImpl;
import com.torveria.duapp.modules.depositv2.service.MallDepositServiceImpl;

import java.util.Map;

/**
 * Provider table of the "deposit" group: maps each service interface to the provider route
 * that implements it, so ARouter.getInstance().navigation(Interface.class) finds the provider.
 * Path and group are those of the provider's route in the group table.
 */
public class ARouter$$Providers$$deposit implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.torveria.duapp.modules.du_mall_common.router.service.IMallDepositService", RouteMeta.build(RouteType.PROVIDER, MallDepositServiceImpl.class, "/deposit/mall_deposit_service", "deposit", null, -1, Integer.MIN_VALUE));
    providers.put("com.torveria.duapp.modules.router.service.seller.IDepositService", RouteMeta.build(RouteType.PROVIDER, DepositServiceImpl.class, "/deposit/service", "deposit", null, -1, Integer.MIN_VALUE));
  }
}
