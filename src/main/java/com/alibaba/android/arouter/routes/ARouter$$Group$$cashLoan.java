/*
 * Registers two cash-loan routes into the map that ARouter passes in. Both routes open
 * FinanceRouterActivity and declare the same set of typed extras. No state is kept: each call only
 * writes entries into the caller's map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torveria.duapp.modules.du_finance_common.activity.FinanceRouterActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$cashLoan implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // RouteMeta.build takes the type, destination class, lower-cased path, group, an
    // extra-name-to-type map, priority -1 and extras -2147483648 (Integer.MIN_VALUE). Under
    // ARouter's TypeKind ordinals, 8 is String, 3 is int and 0 is boolean. So themeStyle is
    // injected as an int, isFinanceFloating as a boolean and the rest as Strings.
    atlas.put("/cashLoan/ClConsumerApplyAuthPage", RouteMeta.build(RouteType.ACTIVITY, FinanceRouterActivity.class, "/cashloan/clconsumerapplyauthpage", "cashloan", new HashMap<String, Integer>() {{put("pushTaskId", 8); put("redPoint", 8); put("finance_entrance", 8); put("transSource", 8); put("multiCreditType", 8); put("creditScene", 8); put("marketingInfo", 8); put("isFinanceFloating", 0); put("bizParams", 8); put("path", 8); put("sourceScene", 8); put("extraInfoModelJsonStr", 8); put("sceneType", 8); put("cardId", 8); put("fundChannelCode", 8); put("themeStyle", 3); put("bizMode", 8); put("channelCode", 8); }}, -1, -2147483648));
    // Uses the same destination and an identical parameter map as the route above, so the two
    // pages are told apart only by path.
    atlas.put("/cashLoan/ClConsumerApplyProcessNodePage", RouteMeta.build(RouteType.ACTIVITY, FinanceRouterActivity.class, "/cashloan/clconsumerapplyprocessnodepage", "cashloan", new HashMap<String, Integer>() {{put("pushTaskId", 8); put("redPoint", 8); put("finance_entrance", 8); put("transSource", 8); put("multiCreditType", 8); put("creditScene", 8); put("marketingInfo", 8); put("isFinanceFloating", 0); put("bizParams", 8); put("path", 8); put("sourceScene", 8); put("extraInfoModelJsonStr", 8); put("sceneType", 8); put("cardId", 8); put("fundChannelCode", 8); put("themeStyle", 3); put("bizMode", 8); put("channelCode", 8); }}, -1, -2147483648));
  }
}
