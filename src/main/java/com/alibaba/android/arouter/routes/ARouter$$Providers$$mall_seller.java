package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;

import java.util.Map;

/**
 * Provider table of the "mall_seller" group: maps each service interface to the provider route that
 * implements it, so ARouter.getInstance().navigation(Interface.class) finds the provider.
 */
public class ARouter$$Providers$$mall_seller implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.torveria.duapp.modules.du_mall_common.router.service.ISellerBidService", RouteMeta.build(RouteType.PROVIDER, com.torveria.duapp.modules.du_seller_bid.service.SellerBidService.class, "/mall_seller/mall_seller_bid_service", "mall_seller", null, -1, Integer.MIN_VALUE));
    providers.put("com.torveria.duapp.modules.du_mall_common.router.service.IMallSellerService", RouteMeta.build(RouteType.PROVIDER, com.torveria.duapp.modules.seller_order.service.MallSellerServiceImpl.class, "/mall_seller/mall_seller_service", "mall_seller", null, -1, Integer.MIN_VALUE));
    providers.put("com.torveria.duapp.modules.du_mall_common.router.service.IMallSellerBidService", RouteMeta.build(RouteType.PROVIDER, com.torveria.duapp.modules.mall_seller.service.SellerBidService.class, "/mall_seller/seller_bid_service", "mall_seller", null, -1, Integer.MIN_VALUE));
  }
}
