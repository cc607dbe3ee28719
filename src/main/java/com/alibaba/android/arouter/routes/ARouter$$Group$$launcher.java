package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torveria.duapp.libs.seller_homes.SplashActivity;

import java.util.Map;

/**
 * Route table of the "launcher" group: the launcher screen, where BaseActivity sends a screen opened before the
 * privacy terms are agreed.
 */
public class ARouter$$Group$$launcher implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/launcher/splash", RouteMeta.build(RouteType.ACTIVITY, SplashActivity.class, "/launcher/splash", "launcher", null, -1, Integer.MIN_VALUE));
  }
}
