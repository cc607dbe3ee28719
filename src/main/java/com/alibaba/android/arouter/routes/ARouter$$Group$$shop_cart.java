package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/**
 * Route table of the "shop_cart" group: the routes that @Route gives these classes. Path and group keep
 * the annotation's case, since a provider is looked up by them.
 */
public class ARouter$$Group$$shop_cart implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/shop_cart/shop_cart_service", RouteMeta.build(RouteType.PROVIDER, com.torveria.duapp.modules.du_mall_common.router.service.impl.MallShopCartServiceImpl.class, "/shop_cart/shop_cart_service", "shop_cart", null, -1, Integer.MIN_VALUE));
  }
}
