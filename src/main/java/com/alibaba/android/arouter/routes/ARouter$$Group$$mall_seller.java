package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/**
 * Route table of the "mall_seller" group: the routes that @Route gives these classes. Path and group keep
 * the annotation's case, since a provider is looked up by them.
 */
public class ARouter$$Group$$mall_seller implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/mall_seller/mall_seller_bid_service", RouteMeta.build(RouteType.PROVIDER, com.torveria.duapp.modules.du_seller_bid.service.SellerBidService.class, "/mall_seller/mall_seller_bid_service", "mall_seller", null, -1, Integer.MIN_VALUE));
    atlas.put("/mall_seller/mall_seller_service", RouteMeta.build(RouteType.PROVIDER, com.torveria.duapp.modules.seller_order.service.MallSellerServiceImpl.class, "/mall_seller/mall_seller_service", "mall_seller", null, -1, Integer.MIN_VALUE));
    atlas.put("/mall_seller/seller_bid_service", RouteMeta.build(RouteType.PROVIDER, com.torveria.duapp.modules.mall_seller.service.SellerBidService.class, "/mall_seller/seller_bid_service", "mall_seller", null, -1, Integer.MIN_VALUE));
    atlas.put("/mall_seller/periodQueryPage", RouteMeta.build(RouteType.ACTIVITY, com.torveria.duapp.modules.mall_seller.SellerBridgeActivity.class, "/mall_seller/periodQueryPage", "mall_seller", null, -1, Integer.MIN_VALUE));
  }
}
