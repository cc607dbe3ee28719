package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;

import java.util.Map;

/**
 * Provider table of the "wallet" group: maps each service interface to the provider route that
 * implements it, so ARouter.getInstance().navigation(Interface.class) finds the provider.
 */
public class ARouter$$Providers$$wallet implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.torveria.duapp.modules.router.service.preload.IMyWalletPreloadService", RouteMeta.build(RouteType.PROVIDER, com.torveria.duapp.modules.du_mall_account.service.MyWalletPreloadService.class, "/wallet/preload", "wallet", null, -1, Integer.MIN_VALUE));
    providers.put("com.torveria.duapp.modules.router.service.IUserService", RouteMeta.build(RouteType.PROVIDER, com.torveria.duapp.modules.du_mall_account.service.UserServiceImpl.class, "/account/userService", "account", null, -1, Integer.MIN_VALUE));
  }
}
