package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Root table of the "servizio" group. Its key is the first segment of the group's route paths,
 * which the router reads from the path; the group's table is loaded on its first route lookup.
 */
public class ARouter$$Root$$servizio implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("servizio", ARouter$$Group$$servizio.class);
  }
}
