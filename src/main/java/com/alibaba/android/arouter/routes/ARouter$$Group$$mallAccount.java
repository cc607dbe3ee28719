package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.HashMap;
import java.util.Map;

/**
 * Route table of the "mallAccount" group: the routes that @Route gives these classes. Path and group keep
 * the annotation's case, since a provider is looked up by them.
 */
public class ARouter$$Group$$mallAccount implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/mallAccount/MallCashExtractDetailListActivity", RouteMeta.build(RouteType.ACTIVITY, com.torveria.duapp.modules.du_mall_account.ui.MallCashExtractDetailListActivity.class, "/mallAccount/MallCashExtractDetailListActivity", "mallAccount", new HashMap<String, Integer>() {{put("accountType", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/mallAccount/SelectRealNameVerifyWayV3Activity", RouteMeta.build(RouteType.ACTIVITY, com.torveria.duapp.modules.du_mall_account.ui.SelectRealNameVerifyWayV3Activity.class, "/mallAccount/SelectRealNameVerifyWayV3Activity", "mallAccount", new HashMap<String, Integer>() {{put("verifyToken", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/mallAccount/TwoElementRealNameActivity", RouteMeta.build(RouteType.ACTIVITY, com.torveria.duapp.modules.du_mall_account.ui.TwoElementRealNameActivity.class, "/mallAccount/TwoElementRealNameActivity", "mallAccount", new HashMap<String, Integer>() {{put("sceneCode", 8); put("redirectUrl", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/mallAccount/MallCashExtractActivity", RouteMeta.build(RouteType.ACTIVITY, com.torveria.duapp.modules.du_mall_account.ui.MallCashExtractActivity.class, "/mallAccount/MallCashExtractActivity", "mallAccount", new HashMap<String, Integer>() {{put("accountType", 8); put("accountTypeIndex", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/mallAccount/MyWalletListPage", RouteMeta.build(RouteType.ACTIVITY, com.torveria.duapp.modules.du_mall_account.ui.WalletBalanceListActivity.class, "/mallAccount/MyWalletListPage", "mallAccount", null, -1, Integer.MIN_VALUE));
  }
}
