package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/**
 * Route table of the "transaction" group: the routes that @Route gives these classes. Path and group keep
 * the annotation's case, since a provider is looked up by them.
 */
public class ARouter$$Group$$transaction implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/transaction/applyConsign", RouteMeta.build(RouteType.ACTIVITY, com.torveria.duapp.modules.depositv2.DepositBridgeActivity.class, "/transaction/applyConsign", "transaction", null, -1, Integer.MIN_VALUE));
  }
}
