package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torveria.duapp.modules.jpush.PushService;

import java.util.Map;

/**
 * Route table of the "push" group: its provider (/push/service, @Route on PushService).
 */
public class ARouter$$Group$$push implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/push/service", RouteMeta.build(RouteType.PROVIDER, PushService.class, "/push/service", "push", null, -1, Integer.MIN_VALUE));
  }
}
