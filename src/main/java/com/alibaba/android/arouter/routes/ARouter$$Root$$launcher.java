package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Root table of the "launcher" group; the group's table is loaded on its first route lookup.
 */
public class ARouter$$Root$$launcher implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("launcher", ARouter$$Group$$launcher.class);
  }
}
