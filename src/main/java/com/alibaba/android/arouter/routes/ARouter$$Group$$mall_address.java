package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/**
 * Route table of the "mall_address" group: the routes that @Route gives these classes. Path and group keep
 * the annotation's case, since a provider is looked up by them.
 */
public class ARouter$$Group$$mall_address implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/mall_address/mall_address_service", RouteMeta.build(RouteType.PROVIDER, com.torveria.duapp.modules.du_mall_address.service.MallAddressServiceImpl.class, "/mall_address/mall_address_service", "mall_address", null, -1, Integer.MIN_VALUE));
  }
}
