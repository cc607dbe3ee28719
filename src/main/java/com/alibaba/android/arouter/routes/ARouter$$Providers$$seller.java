package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.torveria.duapp.libs.seller_homes.common.service.SellerHomeService;
import com.torveria.duapp.modules.mall_seller.service.SellerService;

import java.util.Map;

/**
 * Provider table of the "seller" group: maps each service interface to the provider route
 * that implements it, so ARouter.getInstance().navigation(Interface.class) finds the provider.
 * Path and group are those of the provider's route in the group table.
 */
public class ARouter$$Providers$$seller implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.torveria.duapp.modules.router.service.ISellerHomeService", RouteMeta.build(RouteType.PROVIDER, SellerHomeService.class, "/seller/homes_service", "seller", null, -1, Integer.MIN_VALUE));
    providers.put("com.torveria.duapp.modules.router.service.seller.ISellerService", RouteMeta.build(RouteType.PROVIDER, SellerService.class, "/seller/service", "seller", null, -1, Integer.MIN_VALUE));
  }
}
