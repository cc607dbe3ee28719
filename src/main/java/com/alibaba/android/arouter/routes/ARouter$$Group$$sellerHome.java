/*
 * Registers the two sellerHome activity routes, home and login. The stored group name is the
 * lower-cased "sellerhome", while the lookup keys keep the mixed-case segment.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torveria.duapp.libs.seller_homes.LoginActivity;
import com.torveria.duapp.libs.seller_homes.home.HomeActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$sellerHome implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/sellerHome/HomePage", RouteMeta.build(RouteType.ACTIVITY, HomeActivity.class, "/sellerhome/homepage", "sellerhome", null, -1, -2147483648));
    // Only the login route declares a parameter. The double-brace initializer builds a one-entry
    // HashMap that gives groupId the type code 8.
    atlas.put("/sellerHome/LoginPage", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/sellerhome/loginpage", "sellerhome", new HashMap<String, Integer>() {{put("groupId", 8); }}, -1, -2147483648));
  }
}
