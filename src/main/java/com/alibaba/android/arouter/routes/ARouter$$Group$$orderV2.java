package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/**
 * Route table of the "orderV2" group: the routes that @Route gives these classes. Path and group keep
 * the annotation's case, since a provider is looked up by them.
 */
public class ARouter$$Group$$orderV2 implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/orderV2/InventoryManager95FenPage", RouteMeta.build(RouteType.ACTIVITY, com.torveria.duapp.modules.du_seller_bid.modules.being_sell.InventoryManager95FenActivity.class, "/orderV2/InventoryManager95FenPage", "orderV2", null, -1, Integer.MIN_VALUE));
    atlas.put("/orderV2/BeingSellSearchActivityV2", RouteMeta.build(RouteType.ACTIVITY, com.torveria.duapp.modules.du_seller_bid.modules.SellerBidBridgeActivity.class, "/orderV2/BeingSellSearchActivityV2", "orderV2", null, -1, Integer.MIN_VALUE));
    atlas.put("/orderV2/ManageInventoryOrderActivityV2", RouteMeta.build(RouteType.ACTIVITY, com.torveria.duapp.modules.du_seller_bid.modules.SellerBidBridgeActivity.class, "/orderV2/ManageInventoryOrderActivityV2", "orderV2", null, -1, Integer.MIN_VALUE));
  }
}
