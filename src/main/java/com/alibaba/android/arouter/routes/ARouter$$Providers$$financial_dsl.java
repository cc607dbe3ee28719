package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.torveria.duapp.modules.du_yogalayout_common.service.DslServiceImpl;

import java.util.Map;

/**
 * Provider table of the "financial_dsl" group: maps each service interface to the provider route
 * that implements it, so ARouter.getInstance().navigation(Interface.class) finds the provider.
 * Path and group are those of the provider's route in the group table.
 */
public class ARouter$$Providers$$financial_dsl implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.torveria.duapp.libs.du_finance_dsl_base.service.IDslService", RouteMeta.build(RouteType.PROVIDER, DslServiceImpl.class, "/financial_dsl/DslService", "financial_dsl", null, -1, Integer.MIN_VALUE));
  }
}
