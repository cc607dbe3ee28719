package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;

import java.util.Map;

/**
 * Provider table of the "shop_cart" group: maps each service interface to the provider route that
 * implements it, so ARouter.getInstance().navigation(Interface.class) finds the provider.
 */
public class ARouter$$Providers$$shop_cart implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.torveria.duapp.modules.du_mall_common.router.service.IMallShopCartService", RouteMeta.build(RouteType.PROVIDER, com.torveria.duapp.modules.du_mall_common.router.service.impl.MallShopCartServiceImpl.class, "/shop_cart/shop_cart_service", "shop_cart", null, -1, Integer.MIN_VALUE));
  }
}
