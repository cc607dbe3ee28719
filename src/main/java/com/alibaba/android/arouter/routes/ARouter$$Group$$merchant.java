package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/**
 * Route table of the "merchant" group: the routes that @Route gives these classes. Path and group keep
 * the annotation's case, since a provider is looked up by them.
 */
public class ARouter$$Group$$merchant implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/merchant/rate/list", RouteMeta.build(RouteType.ACTIVITY, com.torveria.duapp.modules.mall_seller.MerchantBridgeActivity.class, "/merchant/rate/list", "merchant", null, -1, Integer.MIN_VALUE));
    atlas.put("/merchant/PostageAccountFrozenDetailPage", RouteMeta.build(RouteType.ACTIVITY, com.torveria.duapp.modules.mall_seller.MerchantBridgeActivity.class, "/merchant/PostageAccountFrozenDetailPage", "merchant", null, -1, Integer.MIN_VALUE));
    atlas.put("/merchant/PostageAccountChargePage", RouteMeta.build(RouteType.ACTIVITY, com.torveria.duapp.modules.mall_seller.MerchantBridgeActivity.class, "/merchant/PostageAccountChargePage", "merchant", null, -1, Integer.MIN_VALUE));
    atlas.put("/merchant/PostageAccountPage", RouteMeta.build(RouteType.ACTIVITY, com.torveria.duapp.modules.mall_seller.MerchantBridgeActivity.class, "/merchant/PostageAccountPage", "merchant", null, -1, Integer.MIN_VALUE));
    atlas.put("/merchant/vipExitResult", RouteMeta.build(RouteType.ACTIVITY, com.torveria.duapp.modules.mall_seller.MerchantBridgeActivity.class, "/merchant/vipExitResult", "merchant", null, -1, Integer.MIN_VALUE));
  }
}
