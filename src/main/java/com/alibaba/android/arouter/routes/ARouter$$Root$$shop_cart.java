package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Root table of the "shop_cart" group; the group's table is loaded on its first route lookup.
 */
public class ARouter$$Root$$shop_cart implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("shop_cart", ARouter$$Group$$shop_cart.class);
  }
}
