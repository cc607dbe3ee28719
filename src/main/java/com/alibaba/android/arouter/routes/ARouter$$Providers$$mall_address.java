package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;

import java.util.Map;

/**
 * Provider table of the "mall_address" group: maps each service interface to the provider route that
 * implements it, so ARouter.getInstance().navigation(Interface.class) finds the provider.
 */
public class ARouter$$Providers$$mall_address implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.torveria.duapp.modules.du_mall_common.router.service.IMallAddressService", RouteMeta.build(RouteType.PROVIDER, com.torveria.duapp.modules.du_mall_address.service.MallAddressServiceImpl.class, "/mall_address/mall_address_service", "mall_address", null, -1, Integer.MIN_VALUE));
  }
}
