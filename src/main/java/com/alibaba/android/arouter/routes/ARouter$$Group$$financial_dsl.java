/*
 * Adds two routes of the financial_dsl group to the atlas ARouter passes in. One is a container
 * screen backed by DslComponent that takes financeEntrance and sourcePage. The other is a service
 * backed by DslServiceImpl.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torveria.duapp.modules.du_yogalayout_common.DslComponent;
import com.torveria.duapp.modules.du_yogalayout_common.service.DslServiceImpl;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$financial_dsl implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/financial_dsl/ContainerPage", RouteMeta.build(RouteType.ACTIVITY, DslComponent.class, "/financial_dsl/containerpage", "financial_dsl", new HashMap<String, Integer>() {{put("financeEntrance", 8); put("sourcePage", 8); }}, -1, Integer.MIN_VALUE));
    // The PROVIDER type makes ARouter hand back a DslServiceImpl instance as a service rather than
    // start an activity. The null type map means this route declares no parameters.
    atlas.put("/financial_dsl/DslService", RouteMeta.build(RouteType.PROVIDER, DslServiceImpl.class, "/financial_dsl/dslservice", "financial_dsl", null, -1, Integer.MIN_VALUE));
  }
}
